/*
 * Describes one server as an immutable value: a numeric id, four required strings (url, host,
 * name, sponsor), a port and two endpoint-resolution settings. The Builder tracks presence in two
 * ways, with null for the strings and a four-bit mask for the primitives. build() checks both
 * before calling the private constructor, so an instance's strings are never null. toBuilder()
 * returns a Builder pre-filled from an instance. equals, hashCode and toString cover all eight
 * values in declaration order.
 */
package com.dranenor.sharedsuite;

final class AutoValue_ServerConfig extends ServerConfig {

  private final int id;

  private final String url;

  private final String host;

  private final String name;

  private final String sponsor;

  private final int port;

  private final boolean resolveEndpointDisableAAAA;

  private final int resolveEndpointMode;

  /**
   * Only build() calls this, after confirming that no string is null. equals and hashCode rely on
   * that, because they call methods on the strings directly.
   */
  private AutoValue_ServerConfig(
      int id,
      String url,
      String host,
      String name,
      String sponsor,
      int port,
      boolean resolveEndpointDisableAAAA,
      int resolveEndpointMode) {
    this.id = id;
    this.url = url;
    this.host = host;
    this.name = name;
    this.sponsor = sponsor;
    this.port = port;
    this.resolveEndpointDisableAAAA = resolveEndpointDisableAAAA;
    this.resolveEndpointMode = resolveEndpointMode;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String host() {
    return host;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String sponsor() {
    return sponsor;
  }

  @Override
  public int port() {
    return port;
  }

  @Override
  public boolean resolveEndpointDisableAAAA() {
    return resolveEndpointDisableAAAA;
  }

  @Override
  public int resolveEndpointMode() {
    return resolveEndpointMode;
  }

  @Override
  public String toString() {
    // String values are concatenated as they are, without quotes around them.
    return "ServerConfig{"
        + "id=" + id + ", "
        + "url=" + url + ", "
        + "host=" + host + ", "
        + "name=" + name + ", "
        + "sponsor=" + sponsor + ", "
        + "port=" + port + ", "
        + "resolveEndpointDisableAAAA=" + resolveEndpointDisableAAAA + ", "
        + "resolveEndpointMode=" + resolveEndpointMode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ServerConfig) {
      ServerConfig that = (ServerConfig) o;
      // Strings are compared with equals and the four primitives with ==. Any ServerConfig with
      // the same eight values counts as equal, whatever its class.
      return (this.id == that.id())
          && (this.url.equals(that.url()))
          && (this.host.equals(that.host()))
          && (this.name.equals(that.name()))
          && (this.sponsor.equals(that.sponsor()))
          && (this.port == that.port())
          && (this.resolveEndpointDisableAAAA == that.resolveEndpointDisableAAAA())
          && (this.resolveEndpointMode == that.resolveEndpointMode());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // All eight values are folded in by multiplying by 1000003 and then XORing. The boolean adds
    // 1231 for true or 1237 for false, the same values Boolean.hashCode uses. String.hashCode
    // makes equal strings hash alike.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= url.hashCode();
    h$ *= 1000003;
    h$ ^= host.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= sponsor.hashCode();
    h$ *= 1000003;
    h$ ^= port;
    h$ *= 1000003;
    h$ ^= resolveEndpointDisableAAAA ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= resolveEndpointMode;
    return h$;
  }

  @Override
  public ServerConfig.Builder toBuilder() {
    return new AutoValue_ServerConfig.Builder(this);
  }

  static final class Builder extends ServerConfig.Builder {
    private int id;
    private String url;
    private String host;
    private String name;
    private String sponsor;
    private int port;
    private boolean resolveEndpointDisableAAAA;
    private int resolveEndpointMode;
    /**
     * Tracks only the primitive setters: 1 for id, 2 for port, 4 for resolveEndpointDisableAAAA
     * and 8 for resolveEndpointMode. The strings need no bit, because null already means unset.
     */
    private byte set$0;
    Builder() {
    }
    Builder(ServerConfig source) {
      this.id = source.id();
      this.url = source.url();
      this.host = source.host();
      this.name = source.name();
      this.sponsor = source.sponsor();
      this.port = source.port();
      this.resolveEndpointDisableAAAA = source.resolveEndpointDisableAAAA();
      this.resolveEndpointMode = source.resolveEndpointMode();
      // 15 marks all four primitive bits, and the strings are non-null because they come from a
      // built instance.
      set$0 = (byte) 15;
    }
    @Override
    public ServerConfig.Builder id(int id) {
      this.id = id;
      set$0 |= (byte) 1;
      return this;
    }
    @Override
    public ServerConfig.Builder url(String url) {
      // build() treats a null string as never set, so refusing null here reports the bad call at
      // once instead of as a missing property later.
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }
    @Override
    public ServerConfig.Builder host(String host) {
      if (host == null) {
        throw new NullPointerException("Null host");
      }
      this.host = host;
      return this;
    }
    @Override
    public ServerConfig.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }
    @Override
    public ServerConfig.Builder sponsor(String sponsor) {
      if (sponsor == null) {
        throw new NullPointerException("Null sponsor");
      }
      this.sponsor = sponsor;
      return this;
    }
    @Override
    public ServerConfig.Builder port(int port) {
      this.port = port;
      set$0 |= (byte) 2;
      return this;
    }
    @Override
    public ServerConfig.Builder resolveEndpointDisableAAAA(boolean resolveEndpointDisableAAAA) {
      this.resolveEndpointDisableAAAA = resolveEndpointDisableAAAA;
      set$0 |= (byte) 4;
      return this;
    }
    @Override
    public ServerConfig.Builder resolveEndpointMode(int resolveEndpointMode) {
      this.resolveEndpointMode = resolveEndpointMode;
      set$0 |= (byte) 8;
      return this;
    }
    @Override
    public ServerConfig build() {
      // A single combined test lets a complete Builder skip building a message. When a property is
      // missing, the checks below list each one in declaration order. Example: given only url,
      // host, name, sponsor and port, set$0 is 2, and build() throws "Missing required properties:
      // id resolveEndpointDisableAAAA resolveEndpointMode".
      if (set$0 != 15
          || this.url == null
          || this.host == null
          || this.name == null
          || this.sponsor == null) {
        StringBuilder missing = new StringBuilder();
        if ((set$0 & 1) == 0) {
          missing.append(" id");
        }
        if (this.url == null) {
          missing.append(" url");
        }
        if (this.host == null) {
          missing.append(" host");
        }
        if (this.name == null) {
          missing.append(" name");
        }
        if (this.sponsor == null) {
          missing.append(" sponsor");
        }
        if ((set$0 & 2) == 0) {
          missing.append(" port");
        }
        if ((set$0 & 4) == 0) {
          missing.append(" resolveEndpointDisableAAAA");
        }
        if ((set$0 & 8) == 0) {
          missing.append(" resolveEndpointMode");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ServerConfig(
          this.id,
          this.url,
          this.host,
          this.name,
          this.sponsor,
          this.port,
          this.resolveEndpointDisableAAAA,
          this.resolveEndpointMode);
    }
  }

}

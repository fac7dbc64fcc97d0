/*
 * Immutable Rating.ResultLink with a required guid and an optional Long id. Equality and hashing
 * cover both fields.
 */
package com.dranenor.mobile4.app.data.ratings;

abstract class ResultLinkValue extends Rating.ResultLink {
  private final String guid;
  private final Long id;

  ResultLinkValue(
      String guid,
      Long id) {
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    this.id = id;
  }

  @Override
  public String getGuid() {
    return guid;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Rating.ResultLink) {
      Rating.ResultLink that = (Rating.ResultLink) o;
      // A null id equals only another null id. A non-null id is compared with Long.equals, so two
      // separately boxed 5L values still match.
      return (this.guid.equals(that.getGuid()))
           && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.guid.hashCode();
    h *= 1000003;
    // A null id contributes 0 to the hash, which keeps hashing consistent with the
    // null-equals-null rule in equals.
    h ^= (id == null) ? 0 : this.id.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ResultLink{"
        + "guid=" + guid + ", "
        + "id=" + id
        + "}";
  }

}

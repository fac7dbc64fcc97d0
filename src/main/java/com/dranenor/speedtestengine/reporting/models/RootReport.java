/*
 * Top-level report value that combines a guid, a schema revision and the app, user, device, config
 * and survey sub-reports. The constructor sets every field once, and each getter returns the
 * stored reference. equals, hashCode and toString cover all seven fields. Survey is the one
 * reference allowed to be null, and each of those methods handles that case.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class RootReport extends Report {
    /**
     * Null checks run in parameter order (guid, app, user, device, config), so the exception
     * message names the first missing value. schemaRevision is a primitive and survey is optional,
     * so neither is checked.
     */
    RootReport(String guid, int schemaRevision, AppReport app, UserReport user, DeviceReport device, ConfigReport config, SurveyReport2 survey) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        } else {
            this.guid = guid;
            this.schemaRevision = schemaRevision;
            if (app == null) {
                throw new NullPointerException("Null app");
            } else {
                this.app = app;
                if (user == null) {
                    throw new NullPointerException("Null user");
                } else {
                    this.user = user;
                    if (device == null) {
                        throw new NullPointerException("Null device");
                    } else {
                        this.device = device;
                        if (config == null) {
                            throw new NullPointerException("Null config");
                        } else {
                            this.config = config;
                            this.survey = survey;
                        }
                    }
                }
            }
        }
    }

    @Override
    public AppReport getApp() {
        return this.app;
    }

    /**
     * The six required fields compare with equals. Survey is compared null-safely: it matches when
     * both sides are null or when survey.equals agrees. Any mismatch falls through to result =
     * false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean result;
            // Any Report can match, not just this class, so the other side is read through
            // its getters.
            if (o instanceof Report) {
                Report that = (Report) o;
                if (this.guid.equals(that.getGuid()) && this.schemaRevision == that.getSchemaRevision() && this.app.equals(that.getApp()) && this.user.equals(that.getUser()) && this.device.equals(that.getDevice()) && this.config.equals(that.getConfig())) {
                    if (this.survey == null) {
                        if (that.getSurvey() == null) {
                            result = true;
                            return result;
                        }
                    } else if (this.survey.equals(that.getSurvey())) {
                        result = true;
                        return result;
                    }
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public ConfigReport getConfig() {
        return this.config;
    }

    @Override
    public DeviceReport getDevice() {
        return this.device;
    }

    /**
     * Folds the fields in declaration order, multiplying by 1000003 before each XOR. A null survey
     * contributes 0, so two reports with no survey hash alike. Example: from h = 1 the first
     * multiply gives 1000003, which is then XORed with guid.hashCode().
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.guid.hashCode();
        h *= 1000003;
        h ^= this.schemaRevision;
        h *= 1000003;
        h ^= this.app.hashCode();
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.device.hashCode();
        h *= 1000003;
        h ^= this.config.hashCode();
        h *= 1000003;
        h ^= this.survey == null ? 0 : this.survey.hashCode();
        return h;
    }

    @Override
    public String getGuid() {
        return this.guid;
    }

    @Override
    public int getSchemaRevision() {
        return this.schemaRevision;
    }

    @Override
    public SurveyReport2 getSurvey() {
        return this.survey;
    }

    @Override
    public UserReport getUser() {
        return this.user;
    }

    @Override
    public String toString() {
        // A null survey prints as "survey=null".
        return "RootReport{guid=" + this.guid + ", schemaRevision=" + this.schemaRevision + ", app=" + this.app + ", user=" + this.user + ", device=" + this.device + ", config=" + this.config + ", survey=" + this.survey + "}";
    }

    /**
     * Only survey may be null; the constructor rejects null for every other reference field.
     */
    private final String guid;
    private final int schemaRevision;
    private final AppReport app;
    private final UserReport user;
    private final DeviceReport device;
    private final ConfigReport config;
    private final SurveyReport2 survey;
}

package com.dranenor.speedtestengine.reporting.bgreports;

/**
 * Keeps the background report jobs scheduled with the system in line with the settings. Each job
 * is named by the id of its BGReportJobInfo.
 */
public interface BGReportJobScheduler
{
    /**
     * The two jobs: the periodic timer report and the network-connect upload. The service class
     * name of each is set once by the app module, which owns the service classes.
     */
    enum BGReportJobInfo
    {
        BGREPORT(1),
        CONNECT(2);

        public final int id;
        private String serviceName;

        BGReportJobInfo(int id)
        {
            this.id = id;
        }

        public String getServiceName()
        {
            return serviceName;
        }

        public void setServiceName(String serviceName)
        {
            this.serviceName = serviceName;
        }
    }

    /**
     * Schedules the job with this id from the settings, or updates it when its schedule changed.
     */
    void scheduleJob(BGReportSettings config, int jobId);

    void cancelJob(int jobId);
}

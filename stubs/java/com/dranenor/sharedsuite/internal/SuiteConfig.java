// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.ArrayList;
import java.util.List;

/** What a Suite runs: the servers under test and the stages in order, with the suite options. */
public class SuiteConfig {
    private boolean enableRotN;
    private String uuid = "";
    private VectorServerConfig serversUnderTest = new VectorServerConfig();
    private boolean loadedLatency;
    private DeviceDiscovery deviceDiscovery;
    private final List<StageConfig> stages = new ArrayList<>();
    private DynamicConfig dynamic;
    private PacketLossConfig packetLoss;
    private ServerSelectionConfig serverSelection;

    public ServerSelectionConfig getServerSelection() {
        return serverSelection;
    }

    public void setServerSelection(ServerSelectionConfig serverSelection) {
        this.serverSelection = serverSelection;
    }

    public DynamicConfig getDynamic() {
        return dynamic;
    }

    public void setDynamic(DynamicConfig dynamic) {
        this.dynamic = dynamic;
    }

    public PacketLossConfig getPacketLoss() {
        return packetLoss;
    }

    public void setPacketLoss(PacketLossConfig packetLoss) {
        this.packetLoss = packetLoss;
    }

    public boolean getEnableRotN() {
        return enableRotN;
    }

    public void setEnableRotN(boolean enableRotN) {
        this.enableRotN = enableRotN;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public VectorServerConfig getServersUnderTest() {
        return serversUnderTest;
    }

    public void setServersUnderTest(VectorServerConfig servers) {
        this.serversUnderTest = servers;
    }

    public boolean getLoadedLatency() {
        return loadedLatency;
    }

    public void setLoadedLatency(boolean loadedLatency) {
        this.loadedLatency = loadedLatency;
    }

    public DeviceDiscovery getDeviceDiscovery() {
        return deviceDiscovery;
    }

    public void setDeviceDiscovery(DeviceDiscovery deviceDiscovery) {
        this.deviceDiscovery = deviceDiscovery;
    }

    public void addStage(StageConfig stage) {
        stages.add(stage);
    }

    public Iterable<StageConfig> getStages() {
        return stages;
    }

    List<StageConfig> stageList() {
        return stages;
    }
}

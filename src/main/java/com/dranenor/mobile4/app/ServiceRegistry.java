/*
 * Holds eight framework services in a string-keyed map that is filled once in the constructor, and
 * returns them by key through getService. Lookups must use the exact key strings; for example, the
 * LocationSensor is stored under serviceRegistry.SignificantMotionMonitor.
 */
package com.dranenor.mobile4.app;

import com.dranenor.framework.FrameworkEvents;
import com.dranenor.speedtest.app.userprompt.UserPromptFeed;
import com.dranenor.speedtest.sensors.LocationSensor;
import com.dranenor.speedtest.sensors.SensorListenerManager;
import com.dranenor.speedtest.view.FontManager;
import com.dranenor.speedtestengine.ConfigurationManager;
import com.dranenor.speedtestengine.ConfigurationProvider;
import com.dranenor.speedtestengine.reporting.ReportQueueProcessor;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry implements FrameworkEvents {
	private Map<String, Object> services;
	
	public ServiceRegistry(FontManager fontManager,
						   UserPromptFeed userPromptFeed,
						   BGReportManager bgEngineManager,
						   SensorListenerManager sensorListenerRegistry,
						   ConfigurationManager configurationManager,
						   ConfigurationProvider.ConfigRefetchSentinel configFetchSettings,
						   LocationSensor significantMotionMonitor,
						   ReportQueueProcessor reportQueueProcessor) {
		// Wrapped with Collections.synchronizedMap, so each put and get holds the map's lock.
		services = Collections.synchronizedMap(new HashMap<String, Object>());

		// HashMap accepts null values, so a null constructor argument is stored and later returned
		// as null.
		services.put("serviceRegistry.FontManager", fontManager);
		services.put("serviceRegistry.UserPromptFeed", userPromptFeed);
		services.put("serviceRegistry.BGReportManager", bgEngineManager);
		services.put("serviceRegistry.SensorListenerManager", sensorListenerRegistry);
		services.put("serviceRegistry.ConfigurationManager", configurationManager);
		services.put("serviceRegistry.ConfigRefetchSentinel", configFetchSettings);
		services.put("serviceRegistry.SignificantMotionMonitor", significantMotionMonitor);
		services.put("serviceRegistry.ReportQueueProcessor", reportQueueProcessor);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getService(String serviceName) {
		// An unknown key returns null. Because of erasure the cast is unchecked here, so a wrong T
		// surfaces as a ClassCastException where the caller uses the result.
		return (T) services.get(serviceName);
	}
}

/*
 * Each constant wraps an SLF4J logger under a fixed category and puts its bracketed tag in front
 * of every message, so server and client output can be told apart.
 */
package org.drararex.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum Log {

	SERVER("[Server] ", "org.drararex.server"),
	CLIENT("[Client] ", "org.drararex.client");
	
	private static final String LOG_PROPERTIES_FILE = "java.util.logging.config.file";
	
	private Logger logger;
	private String prefix;
	
	/**
	 * Both constants are built when Log is first used, so the property is set before either logger
	 * is fetched. A property already set, for example by a -D option, is left alone, and at most
	 * the first constant sets it.
	 */
	private Log(String prefix, String logName) {
		this.prefix = prefix;
		
		if(System.getProperty(LOG_PROPERTIES_FILE) == null) {
			System.setProperty(LOG_PROPERTIES_FILE, "src/log.properties");
		}
		logger = LoggerFactory.getLogger(logName);
	}
	
	public void debug(String message) {
		logger.debug(prefix + message);
	}
	
	public void debug(String message, Object object) {
		// The object is appended to the message by string concatenation rather than passed as an
		// SLF4J argument, so the message needs no placeholder.
		logger.debug(prefix + message + object);
	}
	
	public void debug(String message, Throwable throwable) {
		logger.debug(prefix + message, throwable);
	}
	
	public void info(String message) {
		logger.info(prefix + message);
	}
	
	public void info(String message, Object object) {
		logger.info(prefix + message + object);
	}
	
	public void info(String message, Throwable throwable) {
		logger.info(prefix + message, throwable);
	}
	
	public void warn(String message) {
		logger.warn(prefix + message);
	}
	
	public void warn(String message, Object object) {
		logger.warn(prefix + message + object);
	}
	
	public void warn(String message, Throwable throwable) {
		logger.warn(prefix + message, throwable);
	}
	
	public void error(String message) {
		logger.error(prefix + message);
	}
	
	public void error(String message, Object object) {
		logger.error(prefix + message + object);
	}
	
	public void error(String message, Throwable throwable) {
		logger.error(prefix + message, throwable);
	}
}

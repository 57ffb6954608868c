package com.installshield.wizard.service;

/**
 * Stand-in for the installer host: thrown where a wizard service can't be had.
 */
public class ServiceException extends Exception {
	public ServiceException(String message) {
		super(message);
	}
}

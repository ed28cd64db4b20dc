/*
 * Stores the settings for a Telnet connector as ten text fields on top of ConnectorProp: where to
 * connect, the character encoding, the login with its prompts, a timeout and a buffer size. No
 * field is parsed, defaulted or checked against another.
 */
package com.zalroren.cm.base;

/**
 * Telnet server connection settings. All values are unchecked Strings.
 */
public class TelnetConnectorProp extends ConnectorProp {
	private String hostName;
	private String portNumber;
	private String encoding;
	private String userId;
	private String password;
	/**
	 * loginPrompt, passwordPrompt and prompt are kept exactly as given, with no trimming, so
	 * leading or trailing spaces set here come back unchanged.
	 */
	private String loginPrompt;
	private String passwordPrompt;
	private String prompt;
	/**
	 * The getter is getTimeOut with a capital O, while TongConnectorProp uses getTimeout, so code
	 * that reaches these by name must use each class's spelling.
	 */
	private String timeOut;
	private String bufferSize;

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLoginPrompt() {
		return loginPrompt;
	}

	public void setLoginPrompt(String loginPrompt) {
		this.loginPrompt = loginPrompt;
	}

	public String getPasswordPrompt() {
		return passwordPrompt;
	}

	public void setPasswordPrompt(String passwordPrompt) {
		this.passwordPrompt = passwordPrompt;
	}

	public String getPrompt() {
		return prompt;
	}

	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}

	public String getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(String timeOut) {
		this.timeOut = timeOut;
	}

	public String getBufferSize() {
		return bufferSize;
	}

	public void setBufferSize(String bufferSize) {
		this.bufferSize = bufferSize;
	}
}

/*
 * Stores host, port, user and password text for an FTP connector beside the ConnectorProp fields,
 * with no defaults. The port getter is getPortNum, the spelling SocketConnectorProp uses in the
 * tests, while Telnet and Oracle use getPortNumber.
 */
package com.zalroren.cm.base;

/**
 * FTP server connection settings. All values are unchecked Strings.
 */
public class FtpConnectorProp extends ConnectorProp {
	private String hostName;
	private String portNum;
	private String userId;
	private String password;

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPortNum() {
		return portNum;
	}

	public void setPortNum(String portNum) {
		this.portNum = portNum;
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
}

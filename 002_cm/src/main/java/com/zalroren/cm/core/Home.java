package com.zalroren.cm.core;

import com.zalroren.base.core.ResSystem;
import com.zalroren.base.exceptions.ApplicationProcessingException;
import com.zalroren.base.exceptions.DataException;
import com.zalroren.base.exceptions.DataExceptionFactory;
import com.zalroren.base.exceptions.ErrorStatus;
import com.zalroren.base.util.DESEncryption;

/**
 * Base for homes that encrypt passwords with the configured key and turn failures into
 * ApplicationProcessingException.
 */
public abstract class Home {

	/*****************************************************************************
	 * Returns the encryption key for this application.
	 * 
	 ****************************************************************************/
	private String getEncryptKey() {
		// Looked up on every call rather than cached in this class.
		return ResSystem.getConfig().getProperty("Encryption Keys", "PasswdKey");
	}

	/*****************************************************************************
	 * Return encryption of a password string.
	 * 
	 * @returns encrypted password string
	 ****************************************************************************/
	protected String getEncryptPwd(String password) {
		// getUnencryptPwd needs the same key to recover the value. Changing the PasswdKey entry
		// leaves passwords encrypted earlier unreadable.
		return DESEncryption.encrypt16(password, getEncryptKey());
	}

	/*****************************************************************************
	 * Return decryption of an encrypted password string.
	 * 
	 * @returns unencrypted password string
	 ****************************************************************************/
	protected String getUnencryptPwd(String encryptPwd) {
		return DESEncryption.unencrypt16(encryptPwd, getEncryptKey());
	}

	/*****************************************************************************
	 * Create an instance of an ApplicationProcessingException from a DataException.
	 * Throws an ApplicationProcessingException.
	 * 
	 ****************************************************************************/
	protected void throwDataException(DataException aDataException)
			throws ApplicationProcessingException {
		// processException returns the exception to throw, so this method never returns normally.
		throw DataExceptionFactory.getInstance().processException(
				aDataException);
	}

	/*****************************************************************************
	 * Create an instance of an ApplicationProcessingException from a general exception.
	 * Throws an ApplicationProcessingException.
	 * 
	 ****************************************************************************/
	protected void throwDataException(Exception aException)
			throws ApplicationProcessingException {
		// Only the message is kept; the original exception's type and stack trace are not
		// attached.
		throw new ApplicationProcessingException(new ErrorStatus(aException
				.getLocalizedMessage()));
	}
	
}

/*
 * Unchecked app exception that wraps a cause or carries a message, so callers need not declare it.
 */
package com.renralia.exception;

/**
 * アプリ共通の実行時例外
 */
public class VLRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public VLRuntimeException(Throwable cause) {
		super(cause);
	}

	public VLRuntimeException(String message) {
		super(message);
	}
}

package com.renralia.application.remarketing;

/**
 * リマーケティング報告用のインターフェース
 */
public interface IVLRemarketing {

	/** アプリ起動 */
	void reportAppStart();

	/** 名前登録 */
	void reportNameRegister();

	/** プロローグ読了 */
	void reportReadPrologue();

	/** 無料部分読了 */
	void reportReadFree();

	/** 課金 */
	void reportBilling();
}

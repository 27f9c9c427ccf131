package com.renralia.define;

/**
 * リソース文字列のキーを持つ定数のインターフェース
 */
public interface IVLResource {

	/**
	 * リソースのキーを取得
	 * 
	 * @return リソース名(string)
	 */
	String getKey();
}

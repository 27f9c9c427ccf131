package com.renralia.dao;

/**
 * データアクセスオブジェクト
 * @param <T> 取得結果の型
 */
public interface IVLDao<T> {
	/**
	 * データを取得する (バックグラウンドで実行)
	 * @return 取得結果
	 * @throws Exception 取得失敗
	 */
	T access() throws Exception;
}

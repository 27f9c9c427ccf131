package com.renralia.application;

import android.app.Application;

import com.renralia.application.adx.IVLAdx;
import com.renralia.application.remarketing.IVLRemarketing;
import com.renralia.define.IVLResource;
import com.renralia.define.VLEnvironment;

/**
 * アプリケーションの基底クラス
 * プロジェクトごとの設定はサブクラスで定義する
 */
public abstract class VLKoiApp extends Application {

	private static VLKoiApp instance;

	/**
	 * Set in the constructor so that enums and services can reach the application before onCreate.
	 */
	public VLKoiApp() {
		instance = this;
	}

	/**
	 * アプリケーションのインスタンスを取得
	 * 
	 * @return インスタンス
	 */
	public static VLKoiApp getContext() {
		return instance;
	}

	/**
	 * リソース文字列を取得
	 * 
	 * @param res リソースのキー
	 * @return 文字列(定義がない場合はnull)
	 */
	public static String getResourceString(IVLResource res) {
		int id = instance.getResources().getIdentifier(res.getKey(), "string", instance.getPackageName());
		return (id == 0) ? null : instance.getString(id);
	}

	/**
	 * 広告効果測定を取得
	 */
	public static IVLAdx adx() {
		return instance.getAdx();
	}

	/**
	 * リマーケティングを取得
	 */
	public static IVLRemarketing remarketing() {
		return instance.getRemarketing();
	}

	/** 接続環境 */
	public abstract VLEnvironment getEnvironment();

	/** エクストラを開放するか */
	public abstract boolean isExtraReleaseFlag();

	/** 課金をスキップするか(デバッグ用) */
	public abstract boolean isDebugChargeSkipFlag();

	/** プッシュ通知の送信者ID */
	public abstract String getSenderId();

	/** コンテンツID */
	public abstract String getContentsId();

	/** プラットフォームID */
	public abstract String getPlatformId();

	/** お問い合わせURL */
	public abstract String getInquireUrl();

	/** リマーケティングの実装 */
	public abstract IVLRemarketing getRemarketing();

	/** 広告効果測定の実装 */
	public abstract IVLAdx getAdx();

	/** 評価ポップアップを出すか */
	public abstract boolean isReviewPopUpFlag();

	/** 翻訳確認画面を出すか */
	public abstract boolean isTranslationReviewFlag();
}

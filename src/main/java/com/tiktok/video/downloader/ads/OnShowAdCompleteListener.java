/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.tiktok.video.downloader.ads;

public interface OnShowAdCompleteListener {
}

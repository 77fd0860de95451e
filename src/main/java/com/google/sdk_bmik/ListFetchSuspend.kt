/*
 * Asks the backup loader, when one exists, to fetch the full ad set.
 */
package com.google.sdk_bmik

suspend fun CoreController.fetchList() {
    getBackupLoader()?.fetchFullAds()
}

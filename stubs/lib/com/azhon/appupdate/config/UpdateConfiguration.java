// Stands in for UpdateConfiguration of AppUpdate (com.azhon.appupdate.config): the options of the
// update dialog and download that LoginActivity sets, read by DownloadManager.
package com.azhon.appupdate.config;

public class UpdateConfiguration {

    private boolean jumpInstallPage;
    /** 0: not set, the dialog keeps its own colour. */
    private int dialogProgressBarColor;
    private int dialogButtonTextColor;
    private boolean showNotification;
    private boolean showBgdToast;
    private boolean forcedUpgrade;

    /** Open the install screen as soon as the download has finished. */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    /** Colour of the progress bar and of the dialog's button. */
    public UpdateConfiguration setDialogProgressBarColor(int color) {
        this.dialogProgressBarColor = color;
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int color) {
        this.dialogButtonTextColor = color;
        return this;
    }

    /** Show the download progress as a notification. */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /** Toast when the dialog is closed and the download goes on in the background. */
    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    /** The dialog has no cancel button, cannot be dismissed and stays up while downloading. */
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public int getDialogProgressBarColor() {
        return dialogProgressBarColor;
    }

    public int getDialogButtonTextColor() {
        return dialogButtonTextColor;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }
}

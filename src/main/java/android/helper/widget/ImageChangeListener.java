/*
 * Callback that ScaleImageView invokes with whether its newly set image is null.
 */
package android.helper.widget;

public interface ImageChangeListener {
    void onEmptyChanged(boolean empty);
}

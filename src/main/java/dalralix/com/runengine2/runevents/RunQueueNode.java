/*
 * Pairs a run event with the prompt that decides when it fires; RunEventQueue orders, fires and
 * tracks these pairs as single units, and toString joins the event id with the prompt.
 */
package dalralix.com.runengine2.runevents;

import android.support.annotation.NonNull;

public class RunQueueNode {
    private final RunEventInterface mRunEvent;
    private final RunEventPrompt mPrompt;

    public RunQueueNode(@NonNull RunEventInterface runEvent, @NonNull RunEventPrompt prompt) {
        this.mRunEvent = runEvent;
        this.mPrompt = prompt;
    }

    public RunEventInterface getRunEvent() { return mRunEvent; }
    public RunEventPrompt getPrompt() {
        return mPrompt;
    }

    public String toString() {
        return "<" + mRunEvent.getId() + " @ "+ mPrompt.toString() + ">";
    }
}

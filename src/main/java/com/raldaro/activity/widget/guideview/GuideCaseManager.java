package com.raldaro.activity.widget.guideview;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows guide pages one after another: the next page opens when the one before is closed.
 */
public class GuideCaseManager {

    private final Queue<GuideCaseView> queue = new LinkedList<>();

    public GuideCaseManager add(GuideCaseView view) {
        if (view != null) {
            view.setOnDismiss(this::showNext);
            queue.add(view);
        }
        return this;
    }

    public void show() {
        showNext();
    }

    private void showNext() {
        GuideCaseView next = queue.poll();
        if (next != null) {
            next.show();
        }
    }
}

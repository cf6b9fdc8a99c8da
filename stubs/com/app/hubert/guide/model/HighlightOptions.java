// Stands in for NewbieGuide's HighlightOptions (com.app.hubert.guide), which no registry serves: the guide view
// placed next to a highlight and the listener that draws the highlight's hole.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class HighlightOptions {
    RelativeGuide relativeGuide;
    OnHighlightDrewListener onHighlightDrewListener;

    public RelativeGuide getRelativeGuide() {
        return relativeGuide;
    }

    public OnHighlightDrewListener getOnHighlightDrewListener() {
        return onHighlightDrewListener;
    }

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}

// Stands in for NewbieGuide's HighlightOptions (com.app.hubert.guide, shrunk to "c" in the app), which no registry
// serves. Its builder "a" keeps the shrunk names: c(guide) = setRelativeGuide, b(listener) =
// setOnHighlightDrewListener, a() = build.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class c extends HighlightOptions {

    public static class a {
        private final c options = new c();

        public a c(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public a b(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public c a() {
            return options;
        }
    }
}

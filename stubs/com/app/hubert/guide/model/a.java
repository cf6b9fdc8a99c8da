// Stands in for NewbieGuide's GuidePage (com.app.hubert.guide, shrunk to "a" in the app), which no registry serves:
// k() = GuidePage.newInstance().
package com.app.hubert.guide.model;

public class a extends GuidePage {
    public static a k() {
        return new a();
    }
}

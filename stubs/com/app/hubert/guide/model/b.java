// Stands in for NewbieGuide's HighLight (com.app.hubert.guide, shrunk to "b" in the app), which no registry serves:
// only its shape choices ("a") are used under that name.
package com.app.hubert.guide.model;

public class b {
    public enum a { CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE }
}

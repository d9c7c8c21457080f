/*
 * A part of an animation that has a name, which key-path matching compares with path keys.
 */
package app.animation.content;

import app.animation.model.KeyPathElement;

/** A named part of an animation that key paths can reach. */
public interface ContentModel extends KeyPathElement {
    String getName();
}

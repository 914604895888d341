/*
 * Callback that receives a clicked item's name and position.
 */
package com.garbelio.library.view.label;

public interface IOnItemClickListener {
    void onClick(String name, int position);
}

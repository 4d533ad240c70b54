/*
 * A named list type for SelectableItem, with nothing added beyond ArrayList.
 */
package app.login

import app.audience.SelectableItem

class ItemList : ArrayList<SelectableItem>()

/*
 * Bundles layout choice, binding, data access, filtering and item id into one list item contract.
 */
package com.miroto.mumulibrary.recyclerview.complex.item

interface ComplexItem : LayoutProvider, ItemBinder, DataHolder, ItemFilter, ItemIdProvider

/*
 * Declares an empty class with no fields, constructors or methods beyond the Java defaults.
 */
package com.mitario.cloudshow.entity.home;

public class RelationAreistEntity {
}

/*
 * Value kinds that select a typed read in getObject; entity and untyped kinds get null there.
 */
package sam.types;

public enum MultiSQLType {INTEGER, LONG, DECIMAL, STRING, DATE, TIME, ARRAY, ENTIDADE, ENTIDADE_LAZY, NO_TYPED}

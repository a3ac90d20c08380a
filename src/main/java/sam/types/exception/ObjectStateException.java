package sam.types.exception;

/**
 * Estado do objeto persistido não permite a operação.
 */
public class ObjectStateException extends MultiOrmException {
}

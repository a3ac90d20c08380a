/*
 * Adds no members of its own, so every behaviour comes from BaseDAOFactory.
 */
package sam.kernel.factory;

public class DAOFactory extends BaseDAOFactory {

		
}

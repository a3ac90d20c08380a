/*
 * Adds nothing to Bc04DAOBase; all its behaviour comes from that class.
 */
package sam.dao.sce;

import sam.dao.sce.base.Bc04DAOBase;

public class Bc04DAO extends Bc04DAOBase {
}

package sam.dao.srf;

import sam.dao.srf.base.Ea0123DAOBase;

/** 
 * Classe de implementação de acesso a dados de Ea0123.
 */
public class Ea0123DAO extends Ea0123DAOBase {

}

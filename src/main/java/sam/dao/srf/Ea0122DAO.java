package sam.dao.srf;

import sam.dao.srf.base.Ea0122DAOBase;

/** 
 * Classe de implementação de acesso a dados de Ea0122.
 */
public class Ea0122DAO extends Ea0122DAOBase {

}

package sam.dao.srf;

import sam.dao.srf.base.Ea0121DAOBase;

/** 
 * Classe de implementação de acesso a dados de Ea0121.
 */
public class Ea0121DAO extends Ea0121DAOBase {

}

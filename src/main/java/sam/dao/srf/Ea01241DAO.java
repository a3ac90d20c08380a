package sam.dao.srf;

import sam.dao.srf.base.Ea01241DAOBase;

/** 
 * Classe de implementação de acesso a dados de Ea01241.
 */
public class Ea01241DAO extends Ea01241DAOBase {

}

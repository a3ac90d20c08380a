/*
 * Hosts the creation of SPP temporary tables; it maps no entity, so getReferenceClass returns
 * null.
 */
package sam.dao.spp;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.DBColumn;
import sam.orm.Session;
import sam.types.Campo.TipoCampo;
import sam.types.Decimal;

/**
 * Cria as tabelas provisórias do SPP.
 */
public class SPPProvDAO extends RootDAO {

	@Override
	protected Class getReferenceClass() {
		return null;
	}

	/**
	 * Itens dos sub-documentos, preenchida por Ba1112DAO.insertItensSubDocumentosINTabelaProvisoria.
	 */
	public String criaProvItensSubDocumentos() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// Six columns: item and data get a true third argument, qtp and qtr are decimals, and
			// idBa111 and idBa1112 are plain longs.
			DBColumn[] cols = { new DBColumn("item", TipoCampo.LONG, true),
								new DBColumn("qtp", TipoCampo.DECIMAL, new Decimal(20.6)),
								new DBColumn("qtr", TipoCampo.DECIMAL, new Decimal(20.6)),
								new DBColumn("data", TipoCampo.DATA, true),
								new DBColumn("idBa111", TipoCampo.LONG),
								new DBColumn("idBa1112", TipoCampo.LONG)};
			// Returns whatever String criaTabelaProvisoria gives back for ItensSubDoc; any failure
			// is wrapped in BancoDadosException, and the session is closed either way.
			return session.criaTabelaProvisoria("ItensSubDoc", cols);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao criar tabela provisória - Itens dos Sub-Documentos.", e);
		} finally {
			closeSession(session);
		}
	}
}

/*
 * Creates provisional tables through the session. Each method describes the columns with DBColumn
 * objects, each carrying a name, a TipoCampo and, for some, a Decimal size. It then returns the
 * string that criaTabelaProvisoria yields. Each call opens and closes its own session, and any
 * failure is wrapped in a BancoDadosException naming the table.
 */
package sam.dao.sce;

import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.DBColumn;
import sam.orm.Session;
import sam.types.Campo.TipoCampo;
import sam.types.Decimal;

public class SCEProvDAO extends RootDAO {

	@Override
	protected Class getReferenceClass() {
		return null;
	}

	/**
	 * Builds the SCE1011 layout. It holds document, item and third-party identifiers and codes,
	 * document dates and numbers, movement and return flags, and decimal quantity columns:
	 * entrada, consumoTransferencia, retornado and aRetornar.
	 */
	public String criaProvSCE1011() throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			DBColumn[] cols = { new DBColumn("bc02id", TipoCampo.LONG, true),
								new DBColumn("ab80id", TipoCampo.LONG, true),
								new DBColumn("ab80codigo", TipoCampo.STRING, new Decimal(10)),
								new DBColumn("aa80na", TipoCampo.STRING, new Decimal(20)),
								new DBColumn("bc02data", TipoCampo.DATA),
								new DBColumn("ab50id", TipoCampo.LONG, true),
								new DBColumn("ab50mps", TipoCampo.INTEGER, new Decimal(1)),
								new DBColumn("ab50codigo", TipoCampo.STRING, new Decimal(15)),
								new DBColumn("aa50na", TipoCampo.STRING, new Decimal(30)),
								new DBColumn("aa50descr", TipoCampo.TEXT),
								new DBColumn("ab50umu", TipoCampo.STRING, new Decimal(6)),
								new DBColumn("ab15idTerc", TipoCampo.LONG, true),
								new DBColumn("ab15codigoTerc", TipoCampo.STRING, new Decimal(5)),
								new DBColumn("ab15nomeTerc", TipoCampo.STRING, new Decimal(15)),
								new DBColumn("bc02num3", TipoCampo.INTEGER, new Decimal(9), true),
								new DBColumn("bc02dtemis", TipoCampo.DATA),
								new DBColumn("ab15codigoLcto", TipoCampo.STRING, new Decimal(5)),
								new DBColumn("ab15nomeLcto", TipoCampo.STRING, new Decimal(15)),
								new DBColumn("bc02num", TipoCampo.INTEGER, new Decimal(9)),
								new DBColumn("ab59codigo", TipoCampo.STRING, new Decimal(2)),
								new DBColumn("ab59descr", TipoCampo.STRING, new Decimal(30)),
								new DBColumn("bc02mov", TipoCampo.INTEGER, new Decimal(1)),
								new DBColumn("bc02retorno", TipoCampo.INTEGER, new Decimal(1)),
								new DBColumn("bc02qt", TipoCampo.DECIMAL, new Decimal(20.6)),
								new DBColumn("dataRetorno", TipoCampo.DATA),
								new DBColumn("numDocRetorno", TipoCampo.INTEGER, new Decimal(9)),
								new DBColumn("entrada", TipoCampo.DECIMAL, new Decimal(20.6)),
								new DBColumn("consumoTransferencia", TipoCampo.DECIMAL, new Decimal(20.6)),
								new DBColumn("retornado", TipoCampo.DECIMAL, new Decimal(20.6)),
								new DBColumn("aRetornar", TipoCampo.DECIMAL, new Decimal(20.6)),
								new DBColumn("bc02nfcobertura", TipoCampo.STRING, new Decimal(10))};
			// The returned string comes straight from the session, so callers must use it instead
			// of assuming the name SCE1011.
			return session.criaTabelaProvisoria("SCE1011", cols);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao criar tabela provisória - SCE1011.", e);
		} finally {
			closeSession(session);
		}
	}

	/**
	 * The caller picks the table name, and that name also appears in the error message. The layout
	 * has four columns: an id, an accumulator, a month count and a decimal balance quantity.
	 */
	public String criaProvSaldo(String nomeTabela) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			DBColumn[] cols = {new DBColumn("bc031id", TipoCampo.LONG, true),
							   new DBColumn("bc031acum", TipoCampo.LONG),
							   new DBColumn("nummeses", TipoCampo.INTEGER),
							   new DBColumn("bc031qtdsdo", TipoCampo.DECIMAL, new Decimal(20.6))};
			return session.criaTabelaProvisoria(nomeTabela, cols);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao criar tabela provisória - " + nomeTabela, e);
		} finally {
			closeSession(session);
		}
	}

}

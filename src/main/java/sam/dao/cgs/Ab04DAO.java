package sam.dao.cgs;

import sam.dao.cgs.base.Ab04DAOBase;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.exceptions.MultitecException;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.EntidadeMultitec;
import sam.types.MultiSQLType;
import sam.types.sistema.Sistema;
import sam.types.sistema.SistemasSAM;

public class Ab04DAO extends Ab04DAOBase {
	/**
	 * Construtor padrao.
	 */
	public Ab04DAO() {
	}

	/**
	 * Obtem o valor de uma entidade de forma dinâmica.
	 *
	 * @param tabela
	 * nome da tabela; as duas primeiras letras indicam o sistema. Ex: AM01, BT02
	 * @param vParametros
	 * o valor da chave unica em ordem.
	 * @return retorna o objeto encontrado pelo findByUniqueKey do DAO da tabela.
	 * @throws sam.kernel.exceptions.MultitecException
	 * em qualquer erro ao obter o objeto.
	 */
	public Object getObjeto(String tabela, Object... vParametros) throws Exception, BancoDadosException {
		try {
			// The first two letters of tabela choose the system, so tabela must have at least two
			// characters. For example, "AM01" looks up system "AM" and loads its package's
			// AM01DAO.
			Sistema sistema = SistemasSAM.getSistema(tabela.substring(0, 2).toUpperCase());
			Class classeDAO = Class.forName(sistema.getPacoteDAO() + "." + tabela + "DAO");
			Object dao = classeDAO.newInstance();
			// Parameter types come from the runtime classes of the arguments. A null argument
			// therefore throws NullPointerException here, which becomes a MultitecException. A
			// subclass argument will not match a findByUniqueKey declared with a supertype or a
			// primitive parameter.
			Class[] tipos = new Class[vParametros.length];
			int index = 0;
			for (Object param : vParametros) {
				tipos[index] = param.getClass();
				index++;
			}
			return classeDAO.getMethod("findByUniqueKey", tipos).invoke(dao, vParametros);
		} catch (ClassNotFoundException e) {
			throw new MultitecException("Classe não encontrada para a tabela informada (" + tabela + ") ao se utilizar método ab04DAO().getObjeto(tabela, parâmetros).",
				e);
		} catch (NoSuchMethodException e) {
			throw new MultitecException("Método findByUniqueKey não encontrado ao se utilizar método ab04DAO().getObjeto(tabela, parâmetros).", e);
		} catch (IllegalArgumentException e) {
			throw new MultitecException("Existe argumentos passados de forma errada ao utilizar método ab04DAO().getObjeto(tabela, parâmetros).", e);
		} catch (MultitecRuntimeException e) {
			throw new MultitecException("Erro inesperado ao obter objeto de forma genérica ao utilizar método ab04DAO().getObjeto(tabela, parâmetros).", e);
		} catch (Exception e) {
			throw new MultitecException("Erro ao obter objeto de forma genérica ao utilizar método ab04DAO().getObjeto(tabela, parâmetros).", e);
		}
	}

	/**
	 * Obtem o valor de um campo customizado a partir de uma entidade e o nome do campo
	 *
	 * @param pEntidade
	 * entidade a ser obtida o valor
	 * @param pCampo
	 * nome do campo a ser obtido o valor
	 * @return retorna o valor do campo customizado.
	 * @throws sam.kernel.exceptions.BancoDadosException
	 * em erro na consulta.
	 */
	public Object getValorCampoCustomizado(EntidadeMultitec pEntidade, String pCampo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The auxiliary table name is the entity's simple class name plus "aux". For an entity
			// class Ab01 this gives Ab01aux, filtered by Ab01auxfk.
			String tabelaAux = pEntidade.getClass().getSimpleName() + "aux";
			// Table and column names cannot be bound as parameters. They are checked with
			// identificador before they are joined into the SQL.
			Query query = session.createQuery("SELECT " + identificador(pCampo) + " FROM " + identificador(tabelaAux) + " WHERE " + tabelaAux + "fk = :id");
			query.setParametro("id", pEntidade.getValorId());
			// At most one row is read, so duplicate aux rows do not make the unique-result call
			// fail.
			query.setMaxResults(1);
			return query.getUniqueResult(MultiSQLType.NO_TYPED);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor de campo customizado na fórmula.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	public Object getValorCampoCustomizado(Long pId, String pClasse, String pCampo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// pClasse is checked before the suffix is added, and the combined name is then used
			// for both the table and the fk column.
			String tabelaAux = identificador(pClasse) + "aux";
			Query query = session.createQuery("SELECT " + identificador(pCampo) + " FROM " + tabelaAux + " WHERE " + tabelaAux + "fk = :id");
			query.setParametro("id", pId);
			query.setMaxResults(1);
			return query.getUniqueResult(MultiSQLType.NO_TYPED);
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao obter valor de campo customizado na fórmula.", e);
		} finally {
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Accepts only a non-empty Java identifier with no ignorable characters. This rules out
	 * spaces, quotes and operators, so the name can be put into SQL text. Anything else throws
	 * IllegalArgumentException.
	 */
	private static String identificador(String pNome) {
		if (pNome == null || pNome.isEmpty() || !Character.isJavaIdentifierStart(pNome.charAt(0))) {
			throw new IllegalArgumentException("Nome inválido: " + pNome);
		}
		for (int i = 1; i < pNome.length(); i++) {
			char c = pNome.charAt(i);
			if (!Character.isJavaIdentifierPart(c) || Character.isIdentifierIgnorable(c)) {
				throw new IllegalArgumentException("Nome inválido: " + pNome);
			}
		}
		return pNome;
	}

}

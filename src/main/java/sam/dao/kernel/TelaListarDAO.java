/*
 * Builds listing queries for one table from the table name, alias and join strings given at
 * construction. executaConsulta returns a bidirectional result set of the chosen columns,
 * verificaCount counts rows using the same From, joins and Where, and excluirIds deletes a set of
 * ids in one transaction.
 */
package sam.dao.kernel;

import java.util.List;

import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.MultiSQLType;
import sam.types.ParametrosWhere;

public class TelaListarDAO extends RootDAO {
	private String nomeTabela;
	private String aliasTabela;
	private String join;
	private String joinCustom;
	
	public TelaListarDAO(String nomeTabela, String aliasTabela, String join, String joinCustom)  {
		super();
		this.aliasTabela	= aliasTabela;
		this.nomeTabela		= nomeTabela;
		// A null or empty join stays null and is skipped; otherwise every occurrence of "fetch" is
		// removed and the text is padded with spaces so it can be appended directly.
		if(join != null && join.length() > 0){
			this.join		= " "+join.replace("fetch","")+" ";
		}
		if(joinCustom != null && joinCustom.length() > 0){
			this.joinCustom	= " "+joinCustom+" ";
		}
	}

	public ListResultSet executaConsulta(String campos, ParametrosWhere where, String ordem ) throws BancoDadosException {
		String sql = "";
		try {
			Session session = openSession();
			sql = "Select " + campos + 
					" From " + nomeTabela + " as " + aliasTabela;
			if(join != null)	{sql += join;}
			if(joinCustom != null)	{sql += joinCustom;}
			// where and ordem must not be null; an empty where or ordem simply drops its clause.
			sql += (where.getWhere().length() == 0 ? "" : " Where " + where.getWhere()) +
				   (ordem.length() == 0 ?  "" : " Order By " + ordem);
			Query query = session.createQuery(sql);
			query.setResultSetType(Query.MultiResultSetType.BIDIRECIONAL);
			setParametrosWhere(query, where);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar consulta para Listar" + (sql.length() > 0  ? "\nSQL: " + sql : ""), e);
		} 
	}
	
	public Integer verificaCount(ParametrosWhere where) throws BancoDadosException {
		String sql = "";
		Session session = null;
		try {
			session = openSession();
			sql = "Select count(*) From " + nomeTabela + " as " + aliasTabela;
			if(join != null)	{sql += join;}
			if(joinCustom != null)	{sql += joinCustom;}
			sql += (where.getWhere().length() == 0 ? "" : " Where " + where.getWhere());
			
			Query query = session.createQuery(sql);
			setParametrosWhere(query, where);
			Integer resultado = (Integer)query.getUniqueResult(MultiSQLType.INTEGER);
			// A null count is reported as 0.
			if(resultado == null) {
				resultado = new Integer(0);
			}
			return resultado;
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao executar consulta para Listar" + (sql.length() > 0  ? "\nSQL: " + sql : ""), e);
		} finally {
			closeSession(session);
		}
	}

	public void excluirIds(List<Long> selecionadosParaExcluir) throws Exception {
		Session session = null;
		try {
			session = openSession();
			session.beginTransaction();
			// Runs one delete per id on the column named by the table name plus "id"; any failure
			// rolls back the whole batch and rethrows the original exception, and an empty list
			// commits with nothing deleted.
			for (Long id : selecionadosParaExcluir) {
				Query query = session.createQuery("DELETE FROM " + nomeTabela + " WHERE " + nomeTabela + "id = :id");
				query.setParametro("id", id);
				query.executeUpdate();
			}
			commit(session);
		} catch (Exception e) {
			rollback(session);
			throw e;
		} finally {
			closeSession(session);
		}
	}

	@Override
	protected Class getReferenceClass() {
		return null;
	}
	
}

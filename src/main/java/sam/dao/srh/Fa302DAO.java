/*
 * Queries Fa302 rows joined to Fa30 and lookup tables: a consultation list, a report, and the
 * qualifications of one Fa30. The first two share the same joins and WHERE clause. They differ in
 * selected columns, ordering and result wrapper, so a change to the filtering must be made in
 * both. In each, filters 1–5 become one OR group and filters 6–10 another, through getWhereOu.
 * Filters 11 and 12 are ANDed one by one. All twelve are then bound with setParametrosWhere.
 */
package sam.dao.srh;

import java.util.Date;
import java.util.Set;

import sam.dao.srh.base.Fa302DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.srh.Fa30;

public class Fa302DAO extends Fa302DAOBase {
	/**
	 * Construtor da classe.
	 */
	public Fa302DAO() {
		super();
	}
	
	/**
	 * Consulta os currículos dos candidatos, de acordo com os filtros informados.
	 */
	public ListResultSet findCurriculosByConsulta(ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5,
											   ParametrosWhere filtro6, ParametrosWhere filtro7, ParametrosWhere filtro8, ParametrosWhere filtro9, ParametrosWhere filtro10,
											   ParametrosWhere filtro11, ParametrosWhere filtro12, Date dtInicial, Date dtFinal, Date dtValidInicial, Date dtValidFinal, int numInicial,
											   int numFinal, int sexo, Set<Integer> situacoes) throws BancoDadosException {
		Session session = null;
		// sexo 0 or 1 adds an equality on fa30sexo. Any other value, such as 2, leaves sex
		// unfiltered.
		String filtroSexo = sexo == 0 ? " AND fa30sexo = 0 " : sexo == 1 ? " AND fa30sexo = 1 " : "";
		try {
			session = openSession();
			// A Fa30 joined to several Fa302 rows would repeat, so DISTINCT on fa30num and
			// fa30dtlctocur collapses it to one row. cargo1 and cc1 are INNER JOINs and must
			// exist. cargo2–5, cc2–5 and Aa601 are LEFT JOINs, so missing values do not drop the
			// Fa30. Newest fa30dtlctocur comes first.
			Query query = session.createQuery(new StringBuilder()
					          .append("SELECT DISTINCT fa30num, fa30dtlctocur " +
									  "FROM Fa302 " +
									  "INNER JOIN Fa30 ON fa30id = fa302cur " +
									  "INNER JOIN Ab19 ON ab19id = fa302tipo " +
									  "INNER JOIN Ab98 cargo1 ON cargo1.ab98id = fa30cargo1 " +
									  "LEFT JOIN Ab98 cargo2 ON cargo2.ab98id = fa30cargo2 " +
									  "LEFT JOIN Ab98 cargo3 ON cargo3.ab98id = fa30cargo3 " +
									  "LEFT JOIN Ab98 cargo4 ON cargo4.ab98id = fa30cargo4 " +
									  "LEFT JOIN Ab98 cargo5 ON cargo5.ab98id = fa30cargo5 " +
									  "INNER JOIN Ab20 cc1 ON cc1.ab20id = fa30cc1 " +
									  "LEFT JOIN Ab20 cc2 ON cc2.ab20id = fa30cc2 " +
									  "LEFT JOIN Ab20 cc3 ON cc3.ab20id = fa30cc3 " +
									  "LEFT JOIN Ab20 cc4 ON cc4.ab20id = fa30cc4 " +
									  "LEFT JOIN Ab20 cc5 ON cc5.ab20id = fa30cc5 " +
									  "LEFT JOIN Aa601 ON Aa601id = fa30municipio " +
									  "WHERE fa30dtlctocur BETWEEN :dtInicial AND :dtFinal AND fa30dtvalidcur BETWEEN :dtValidInicial AND :dtValidFinal " +
									  "AND fa30num BETWEEN :numInicial AND :numFinal AND fa30sitcur IN (:sitsFa30) ")
									  .append(filtroSexo)
									  .append(getWhereOu(filtro1, filtro2, filtro3, filtro4, filtro5))
									  .append(getWhereOu(filtro6, filtro7, filtro8, filtro9, filtro10))
									  .append(filtro11.getWhere("AND"))
									  .append(filtro12.getWhere("AND"))
									  .append(getWherePadrao("AND", Fa30.class))
									  .append("ORDER BY fa30dtlctocur DESC").toString());
			// Filters 1–10 must be bound even though getWhereOu merged them into OR groups; their
			// placeholders are still in the text.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro6);
			query.setParametrosWhere(filtro7);
			query.setParametrosWhere(filtro8);
			query.setParametrosWhere(filtro9);
			query.setParametrosWhere(filtro10);
			query.setParametrosWhere(filtro11);
			query.setParametrosWhere(filtro12);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("dtValidInicial", dtValidInicial);
			query.setParametro("dtValidFinal", dtValidFinal);
			// Both number bounds are inclusive. With 10 and 20, fa30num 10 and 20 are both kept.
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			// Fills the IN list of fa30sitcur.
			query.setParametro("sitsFa30", situacoes);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar currículos para consulta.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/**
	 * Busca os currículos a partir dos filtros para a emissão do relatório.
	 */
	public MultiMap findCurriculosByRelatorio(ParametrosWhere filtro1, ParametrosWhere filtro2, ParametrosWhere filtro3, ParametrosWhere filtro4, ParametrosWhere filtro5,
											  ParametrosWhere filtro6, ParametrosWhere filtro7, ParametrosWhere filtro8, ParametrosWhere filtro9, ParametrosWhere filtro10,
											  ParametrosWhere filtro11, ParametrosWhere filtro12, int numInicial, int numFinal, Date dtInicial, Date dtFinal, Date dtValidInicial, Date dtValidFinal,
											  int sexo, Set<Integer> situacoes) throws BancoDadosException {
		Session session = null;
		// Same sexo mapping as in findCurriculosByConsulta.
		String filtroSexo = sexo == 0 ? " AND fa30sexo = 0 " : sexo == 1 ? " AND fa30sexo = 1 " : "";
		try {
			session = openSession();
			// The five Ab98 and five Ab20 joins share column names, so aliases such as codCargo2
			// and nomeCc3 tell them apart in the result. Aa60 is reached through aa601uf, so when
			// Aa601 is missing, aa60nome is null too. No Fa302 column is selected, so DISTINCT
			// returns one row per Fa30 when its joined values agree. Rows are ordered by fa30num.
			Query query = session.createQuery(new StringBuilder()
											  .append("SELECT DISTINCT fa30id, fa30num, fa30nome, fa30endereco, fa30complem, fa30numero, fa30bairro, aa601nome, aa60nome, aa66nome, aa62cep, fa30ddd1, fa30fone1, fa30email, fa30sexo, ") 
											  .append("fa30ecivil, aa47descr, fa30nasc, cargo1.ab98codigo as codCargo1, cargo1.ab98nome as nomeCargo1, cargo2.ab98codigo as codCargo2, cargo2.ab98nome as nomeCargo2, ")
											  .append("cargo3.ab98codigo as codCargo3, cargo3.ab98nome as nomeCargo3, cargo4.ab98codigo as codCargo4, cargo4.ab98nome as nomeCargo4, cargo5.ab98codigo as codCargo5, ")
											  .append("cargo5.ab98nome as nomeCargo5, cc1.ab20codigo as codCc1, cc1.ab20nome as nomeCc1, cc2.ab20codigo as codCc2, cc2.ab20nome as nomeCc2, cc3.ab20codigo as codCc3, ") 
											  .append("cc3.ab20nome as nomeCc3, cc4.ab20codigo as codCc4, cc4.ab20nome as nomeCc4, cc5.ab20codigo as codCc5, cc5.ab20nome as nomeCc5, fa30salvlr1, fa30salvlr2, fa30salvlr3, ")
											  .append("fa30salvlr4, fa30salvlr5 ")
											  .append("FROM Fa302 ") 
											  .append("INNER JOIN Fa30 ON fa30id = fa302cur ") 
											  .append("INNER JOIN Ab19 ON ab19id = fa302tipo ") 
											  .append("INNER JOIN Ab98 cargo1 ON cargo1.ab98id = fa30cargo1 ") 
											  .append("LEFT JOIN Ab98 cargo2 ON cargo2.ab98id = fa30cargo2 ") 
											  .append("LEFT JOIN Ab98 cargo3 ON cargo3.ab98id = fa30cargo3 ") 
											  .append("LEFT JOIN Ab98 cargo4 ON cargo4.ab98id = fa30cargo4 ") 
											  .append("LEFT JOIN Ab98 cargo5 ON cargo5.ab98id = fa30cargo5 ") 
											  .append("INNER JOIN Ab20 cc1 ON cc1.ab20id = fa30cc1 ") 
											  .append("LEFT JOIN Ab20 cc2 ON cc2.ab20id = fa30cc2 ") 
											  .append("LEFT JOIN Ab20 cc3 ON cc3.ab20id = fa30cc3 ") 
											  .append("LEFT JOIN Ab20 cc4 ON cc4.ab20id = fa30cc4 ") 
											  .append("LEFT JOIN Ab20 cc5 ON cc5.ab20id = fa30cc5 ") 
											  .append("LEFT JOIN Aa601 ON Aa601id = fa30municipio ")
											  .append("LEFT JOIN Aa60 ON aa60id = aa601uf ")
											  .append("LEFT JOIN Aa66 ON aa66id = fa30pais ")
											  .append("LEFT JOIN Aa62 ON aa62id = fa30cep ")
											  .append("LEFT JOIN Aa47 ON aa47id = fa30ecivil ")
											  .append("WHERE fa30dtlctocur BETWEEN :dtInicial AND :dtFinal AND fa30dtvalidcur BETWEEN :dtValidInicial AND :dtValidFinal ")
											  .append("AND fa30num BETWEEN :numInicial AND :numFinal AND fa30sitcur IN (:sitsFa30) ")
											  .append(filtroSexo)
											  .append(getWhereOu(filtro1, filtro2, filtro3, filtro4, filtro5))
											  .append(getWhereOu(filtro6, filtro7, filtro8, filtro9, filtro10))
											  .append(filtro11.getWhere("AND"))
											  .append(filtro12.getWhere("AND"))
											  .append(getWherePadrao("AND", Fa30.class))
											  .append("ORDER BY fa30num").toString());
			// Binding is by name, so this order may differ from findCurriculosByConsulta without
			// effect. What matters is that every fragment used is bound.
			query.setParametrosWhere(filtro1);
			query.setParametrosWhere(filtro2);
			query.setParametrosWhere(filtro3);
			query.setParametrosWhere(filtro4);
			query.setParametrosWhere(filtro5);
			query.setParametrosWhere(filtro6);
			query.setParametrosWhere(filtro7);
			query.setParametrosWhere(filtro8);
			query.setParametrosWhere(filtro9);
			query.setParametrosWhere(filtro10);
			query.setParametrosWhere(filtro11);
			query.setParametrosWhere(filtro12);
			query.setParametro("numInicial", numInicial);
			query.setParametro("numFinal", numFinal);
			query.setParametro("dtInicial", dtInicial);
			query.setParametro("dtFinal", dtFinal);
			query.setParametro("dtValidInicial", dtValidInicial);
			query.setParametro("dtValidFinal", dtValidFinal);
			query.setParametro("sitsFa30", situacoes);
			// Rows are handed to the MultiMap constructor instead of being returned as a
			// ListResultSet.
			return new MultiMap(query.getListResultSet());
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar currículos para relatório.", e);
		} finally {
			closeSession(session);
		}
	}
	
	/** As condições informadas unidas por OR entre parênteses, precedidas de AND; nenhuma informada, nada. */
	private static String getWhereOu(ParametrosWhere... filtros) {
		// Example: filtro1 empty, filtro2 giving A, filtro3 giving B. The first non-empty fragment
		// opens with " AND (", the next adds " OR ", and the result reads " AND (A OR B) ".
		StringBuilder where = new StringBuilder();
		// A filter counts as present when getWhere("AND") is non-empty, but the text appended
		// comes from getWhere() without an argument.
		for (ParametrosWhere filtro : filtros)
			if (filtro.getWhere("AND").length() > 0)
				where.append(where.length() > 0 ? " OR " : " AND (").append(filtro.getWhere());
		// The fallback is " " rather than "", so the next concatenated fragment stays separated
		// from the previous one.
		return where.length() > 0 ? where.append(") ").toString() : " ";
	}
	
	/**
	 * Busca as qualificações a partir do id do currículo.
	 */
	public ListResultSet findQualificacoesByIdCurriculo(Long idCurriculo) throws BancoDadosException {
		Session session = null;
		try {
			session = openSession();
			// The INNER JOIN on Ab19 drops Fa302 rows whose fa302tipo has no match. Rows come with
			// the latest fa302dt1 first.
			Query query = session.createQuery("SELECT ab19codigo, ab19descr, fa302cur, fa302detalhe, fa302dt1, fa302dt2 " +
											  "FROM Fa302 " + 
											  "INNER JOIN Fa30 ON fa30id = fa302cur " +
											  "INNER JOIN Ab19 ON ab19id = fa302tipo " +
											  "WHERE fa302cur = :idFa30 " +
											  getWherePadrao("AND", Fa30.class) +
											  "ORDER BY fa302dt1 DESC");
			query.setParametro("idFa30", idCurriculo);
			return query.getListResultSet();
		} catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar qualificações a partir do id do currículo.", e);
		} finally {
			closeSession(session);
		}
	}
}

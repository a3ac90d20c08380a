package sam.dao.srf;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.base.Ea01DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;

public class Ea01DAO extends Ea01DAOBase {

	public ListResultSet findItensDocByOperTipoNumEmisDtESEntItemEstado(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros1, ParametrosWhere filtros2, ParametrosWhere filtros3, String _campo1, String _campo2, String _campo3, Integer[] _mps, ParametrosWhere filtros4, ParametrosWhere filtros5, ParametrosWhere filtros6, ParametrosWhere filtros7) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");

		// O tipo de operação 99 dispensa o filtro por tipo
		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab15codigo, ea01num, ea01dtemis, ea01dtes, " +
					"ea01cfop, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, rep0Ab80.ab80codigo as rep0Cod, ab13codigo, ab13descr, ea011pedcli, aa60uf, aa60nome " +
					"FROM Ea01 " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"INNER JOIN Ea012 ON ea012doc = ea01id " +
					"LEFT JOIN Aa601 ON aa601id = ea012municipio " +
					"INNER JOIN Aa60 ON aa60id = aa601uf " +
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ab18 ON ea01pcd = ab18id " +
					"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco " +
					"LEFT JOIN Ab80 rep0Ab80 ON rep0Ab80.ab80id = ea01rep0 " +
					"LEFT JOIN Aa80 rep0Aa80 ON rep0Aa80.aa80id = rep0Ab80.ab80ent " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros1.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) " +
					filtros4.getWhere("AND") + filtros3.getWhere("AND") +
					filtros.getWhere("AND") + filtros2.getWhere("AND") + filtros5.getWhere("AND") + filtros6.getWhere("AND") + filtros7.getWhere("AND") + getWherePadrao("AND") +
					" ORDER BY ea01num, ab50mps, ab50codigo");

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros2);
			query.setParametrosWhere(filtros);
			query.setParametrosWhere(filtros3);
			query.setParametro("mps", _mps);
			query.setParametrosWhere(filtros4);
			query.setParametrosWhere(filtros5);
			query.setParametrosWhere(filtros6);
			query.setParametrosWhere(filtros1);
			query.setParametrosWhere(filtros7);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findItensDocByNCMAndCFOP(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, ParametrosWhere filtros1, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros2, ParametrosWhere filtros3, String _campo1, String _campo2, String _campo3, String _campo4, String _campo5, String _campo6, Integer[] _mps, ParametrosWhere filtros4) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");
		sb.append(_campo4 + ", ");
		sb.append(_campo5 + ", ");
		sb.append(_campo6 + ", ");

		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea011id, ea011item, ab50mps, ab50codigo, ab50umf, ab10codigo, ab10nome, ab13codigo, ab13descr, ea011umf " +
					"FROM Ea01 " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
					"LEFT JOIN Ab10 ON ab10id = ea011ncm " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros2.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND " +
					"ab50mps IN (:mps) " + filtros4.getWhere("AND") + filtros3.getWhere("AND") +
					filtros1.getWhere("AND") + filtros.getWhere("AND") + getWherePadrao("AND") +
					" ORDER BY ab10codigo, ab13codigo, ab50mps, ab50codigo");

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros1);
			query.setParametrosWhere(filtros3);
			query.setParametrosWhere(filtros);
			query.setParametro("mps", _mps);
			query.setParametrosWhere(filtros4);
			query.setParametrosWhere(filtros2);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens por NCM e CFOP dos documentos - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findItensDocByOperTipoNumEmisDtESEntItem(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros1, ParametrosWhere filtros2, ParametrosWhere filtros3, String _campo1, String _campo2, String _campo3, String _campo4, String _campo5, String _campo6, Integer[] _mps, ParametrosWhere filtros4, ParametrosWhere filtros5, ParametrosWhere filtros6) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");
		sb.append(_campo4 + ", ");
		sb.append(_campo5 + ", ");
		sb.append(_campo6 + ", ");

		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab15codigo, ea01num, ea01dtemis, ea01dtes, " +
					"ea01cfop, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, rep0Ab80.ab80codigo as rep0Cod, ab13codigo, ab13descr, ea011pedcli " +
					"FROM Ea01 " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ab18 ON ea01pcd = ab18id " +
					"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco " +
					"LEFT JOIN Ab80 rep0Ab80 ON rep0Ab80.ab80id = ea01rep0 " +
					"LEFT JOIN Aa80 rep0Aa80 ON rep0Aa80.aa80id = rep0Ab80.ab80ent " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros1.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) " +
					filtros4.getWhere("AND") + filtros3.getWhere("AND") +
					filtros.getWhere("AND") + filtros2.getWhere("AND") + filtros5.getWhere("AND") + filtros6.getWhere("AND") + getWherePadrao("AND") +
					" ORDER BY ea01num, ab50mps, ab50codigo");

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros2);
			query.setParametrosWhere(filtros);
			query.setParametrosWhere(filtros3);
			query.setParametro("mps", _mps);
			query.setParametrosWhere(filtros4);
			query.setParametrosWhere(filtros5);
			query.setParametrosWhere(filtros6);
			query.setParametrosWhere(filtros1);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findItensDocByOperTipoNumEmisDtESEntItemPCD(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros1, ParametrosWhere filtros2, ParametrosWhere filtros3, ParametrosWhere filtros4, String _campo1, String _campo2, String _campo3, String _campo4, String _campo5, String _campo6, Integer[] _mps, ParametrosWhere filtros5, ParametrosWhere filtros6, ParametrosWhere filtros7, int _pagina) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");
		sb.append(_campo4 + ", ");
		sb.append(_campo5 + ", ");
		sb.append(_campo6 + ", ");

		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		int nResultadosPorPagina = 100000;

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea011id, ab50id, ab50mps, ab50codigo, aa50descr, ab50umu, ab15codigo, ea01num, ea01dtemis, ea01dtes, " +
					"ea01cfop, ab80.ab80codigo, aa80.aa80na, ab31codigo, ab31nome, ab60codigo, ab60descr, rep0Ab80.ab80codigo as rep0Cod, ab13codigo, ab13descr, ea011pedcli " +
					"FROM Ea01 " +
					"INNER JOIN Ea011 ON ea011doc = ea01id " +
					"INNER JOIN Ab50 ON ab50id = ea011item " +
					"INNER JOIN Aa50 ON aa50id = ab50item " +
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"LEFT JOIN Ab13 ON ab13id = ea011cfop " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco " +
					"INNER JOIN Ab18 ON ab18id = ea01pcd " +
					"LEFT JOIN Ab80 rep0Ab80 ON rep0Ab80.ab80id = ea01rep0 " +
					"LEFT JOIN Aa80 rep0Aa80 ON rep0Aa80.aa80id = rep0Ab80.ab80ent " +
					"LEFT JOIN Ea012 ON ea012doc = ea01id " +
					"LEFT JOIN Aa601 ON aa601id = ea012municipio " +
					"LEFT JOIN Aa60 ON aa601uf = aa60id " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin AND " +
					"ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros1.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL AND ab50mps IN (:mps) " +
					filtros5.getWhere("AND") + filtros2.getWhere("AND") + filtros.getWhere("AND") +
					filtros3.getWhere("AND") + filtros4.getWhere("AND") + filtros6.getWhere("AND") + filtros7.getWhere("AND") + getWherePadrao("AND"));

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros);
			query.setParametrosWhere(filtros2);
			query.setParametro("mps", _mps);
			query.setParametrosWhere(filtros5);
			query.setParametrosWhere(filtros3);
			query.setParametrosWhere(filtros4);
			query.setParametrosWhere(filtros6);
			query.setParametrosWhere(filtros7);
			query.setParametrosWhere(filtros1);
			query.setFirstResult(_pagina * nResultadosPorPagina, "ea01num, ab50mps, ab50codigo, ea011id");
			query.setMaxResults(nResultadosPorPagina);
			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar itens dos documentos - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

	public ListResultSet findDocByOperTipoNumEmisDtESRepresentantes(int _ea00codigo, int _ea01tipooper, ParametrosWhere filtros, Integer _ea01num1, Integer _ea01num2, Date _ea01dtemis1, Date _ea01dtemis2, ParametrosWhere filtros1, ParametrosWhere filtros2, ParametrosWhere filtros3, String _campo1, String _campo2, String _campo3, String _campo4, String _campo5, String _campo6, ParametrosWhere filtros4, ParametrosWhere filtros5, ParametrosWhere filtros6, ParametrosWhere filtros7, ParametrosWhere filtros8, boolean usaRep0, boolean usaRep1, boolean usaRep2, boolean usaRep3, boolean usaRep4, ParametrosWhere filtros9) {
		StringBuilder sb = new StringBuilder("");
		sb.append(_campo1 + ", ");
		sb.append(_campo2 + ", ");
		sb.append(_campo3 + ", ");
		sb.append(_campo4 + ", ");
		sb.append(_campo5 + ", ");
		sb.append(_campo6 + ", ");

		String onde = "";
		String rep0Onde = "", rep1Onde = "", rep2Onde = "", rep3Onde = "", rep4Onde = "";
		boolean[] usa = {usaRep0, usaRep1, usaRep2, usaRep3, usaRep4};

		rep0Onde = filtros4.getWhere("");
		rep1Onde = filtros5.getWhere("");
		rep2Onde = filtros6.getWhere("");
		rep3Onde = filtros7.getWhere("");
		rep4Onde = filtros8.getWhere("");

		// Os filtros dos representantes marcados entram unidos por OR
		for (int i = 0; i <= 4; i++) {
			if (usa[i]) {
				onde += (onde.length() == 0 ? " AND ( " : " OR ") + ((String) (new String[]{rep0Onde, rep1Onde, rep2Onde, rep3Onde, rep4Onde })[i]);
			}
		}

		if (onde.length() > 0) {
			onde += " ) ";
		}

		String where_ea01tipooper = "ea01tipooper = :tipoOper AND";
		if (_ea01tipooper == 99) {
			where_ea01tipooper = "";
		}

		Session session = null;

		try {
			session = openSession();

			Query query = session.createQuery(
					"SELECT " + sb.toString() +
					" ea01id, ea01num, ab15codigo, ea01dtemis, ea01dtes, ab80.ab80codigo, aa80.aa80na, ea01cfop, ab31codigo, ab31nome, " +
		            "ab60codigo, ab60descr, " +
					"ea01txcomis0, ea01txcomis1, ea01txcomis2, ea01txcomis3, ea01txcomis4, " +
		            "ea01rep0, ea01rep1, ea01rep2, ea01rep3, ea01rep4, " +
					"rep0.aa80na as rep0na, ab80rep0.ab80codigo as rep0codigo, " +
					"rep1.aa80na as rep1na, ab80rep1.ab80codigo as rep1codigo, " +
					"rep2.aa80na as rep2na, ab80rep2.ab80codigo as rep2codigo, " +
					"rep3.aa80na as rep3na, ab80rep3.ab80codigo as rep3codigo, " +
					"rep4.aa80na as rep4na, ab80rep4.ab80codigo as rep4codigo " +
					"FROM Ea01 " +
					"INNER JOIN Ab80 ab80 ON ab80.ab80id = ea01ent " +
					"INNER JOIN Aa80 aa80 ON ab80.ab80ent = aa80.aa80id " +
					"INNER JOIN Ab15 ON ab15id = ea01tipo " +
					"INNER JOIN Ab18 ON ea01pcd = ab18id " +
					"LEFT JOIN Ab31 ON ab31id = ea01condpgto " +
					"LEFT JOIN Ab60 ON ab60id = ea01tabpreco " +
					"LEFT JOIN Ab80 ab80rep0 ON ea01rep0 = ab80rep0.ab80id " +
					"LEFT JOIN Ab80 ab80rep1 ON ea01rep1 = ab80rep1.ab80id " +
					"LEFT JOIN Ab80 ab80rep2 ON ea01rep2 = ab80rep2.ab80id " +
					"LEFT JOIN Ab80 ab80rep3 ON ea01rep3 = ab80rep3.ab80id " +
					"LEFT JOIN Ab80 ab80rep4 ON ea01rep4 = ab80rep4.ab80id " +
					"LEFT JOIN Aa80 rep0 ON ab80rep0.ab80ent = rep0.aa80id " +
					"LEFT JOIN Aa80 rep1 ON ab80rep1.ab80ent = rep1.aa80id " +
					"LEFT JOIN Aa80 rep2 ON ab80rep2.ab80ent = rep2.aa80id " +
					"LEFT JOIN Aa80 rep3 ON ab80rep3.ab80ent = rep3.aa80id " +
					"LEFT JOIN Aa80 rep4 ON ab80rep4.ab80ent = rep4.aa80id " +
					"WHERE ea01oper = :oper AND " + where_ea01tipooper + " ea01num BETWEEN :numIni AND :numFin " +
					" AND ea01dtemis BETWEEN :dtEmisIni AND :dtEmisFin " + filtros1.getWhere("AND") +
					" AND ea01cancdata IS NULL AND ea01aprovdata IS NOT NULL AND ea01dtdesbloq IS NOT NULL AND ea01atreldata IS NULL " +
					onde + filtros3.getWhere("AND") + filtros.getWhere("AND") +
					filtros2.getWhere("AND") + filtros9.getWhere("AND") + getWherePadrao("AND"));

			query.setParametro("oper", _ea00codigo);
			if (_ea01tipooper != 99) {
				query.setParametro("tipoOper", _ea01tipooper);
			}
			query.setParametro("numIni", _ea01num1);
			query.setParametro("numFin", _ea01num2);
			query.setParametro("dtEmisIni", _ea01dtemis1);
			query.setParametro("dtEmisFin", _ea01dtemis2);
			query.setParametrosWhere(filtros2);
			query.setParametrosWhere(filtros);
			query.setParametrosWhere(filtros3);
			if (usa[0])
				query.setParametrosWhere(filtros4);
			if (usa[1])
				query.setParametrosWhere(filtros5);
			if (usa[2])
				query.setParametrosWhere(filtros6);
			if (usa[3])
				query.setParametrosWhere(filtros7);
			if (usa[4])
				query.setParametrosWhere(filtros8);
			query.setParametrosWhere(filtros9);
			query.setParametrosWhere(filtros1);

			return query.getListResultSet();
		}
		catch (Exception e) {
			throw new BancoDadosException("Erro ao localizar documentos por representantes - Ea01.", e);
		}
		finally {
			RootDAO.closeSession(session);
		}
	}

}

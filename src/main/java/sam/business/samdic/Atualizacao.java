/*
 * Applies one-off data changes to the database, one public method per version number, with
 * executaAtualizacao choosing the method whose number equals the version it is given. Every
 * migration except atualizacao457 opens a transaction with the inherited openTransaction and
 * begins it, works through the shared samdicDao and entity DAOs taken from RootDAO.factory, and
 * commits. On any exception it rolls back and rethrows, and it always closes the session in a
 * finally block. Many migrations add per-company parameter rows (Ab01) only after a unique-key
 * lookup finds none. Others renumber sequences, copy reference tables into new ones, or hand a
 * bulk update to a single DAO call while setMensagem reports progress.
 */
package sam.business.samdic;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.cas.Aa13DAO;
import sam.dao.cas.Aa301DAO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa44DAO;
import sam.dao.cas.Aa45DAO;
import sam.dao.cas.Aa46DAO;
import sam.dao.cas.Aa47DAO;
import sam.dao.cas.Aa60DAO;
import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa80DAO;
import sam.dao.cas.Aa85DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab25DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab561DAO;
import sam.dao.cgs.Ab562DAO;
import sam.dao.cgs.Ab56DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.samdic.SamDicDAO;
import sam.dao.slf.Ee01DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringToken;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import sam.vo.cadastro.Aa44;
import sam.vo.cadastro.Aa45;
import sam.vo.cadastro.Aa46;
import sam.vo.cadastro.Aa47;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa652;
import sam.vo.cadastro.Aa80;
import sam.vo.cadastro.Aa85;
import cadastro.Ab01;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab25;
import cadastro.Ab561;
import cadastro.Ab562;
import cadastro.Ab80;
import sam.vo.slf.Ee01;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;

public class Atualizacao extends ProcessoMultitec {
	/**
	 * DAO for the custom queries, bulk inserts and updates that most migrations use. It is created
	 * once per instance, so every migration run on this object shares it.
	 */
	private SamDicDAO samdicDao = RootDAO.factory.getSamDicDAO();

	/**
	 * Runs at most one migration. v is compared with each supported number in turn, and since no
	 * number repeats, only the matching method runs. A number with no method, such as 49, returns
	 * without touching the database. Exceptions from the chosen migration reach the caller.
	 */
	public void executaAtualizacao(int v) throws Exception {
		if (v == 48)
			atualizacao48();
		if (v == 55)
			atualizacao55();
		if (v == 100)
			atualizacao100();
		if (v == 116)
			atualizacao116();
		if (v == 117)
			atualizacao117();
		if (v == 123)
			atualizacao123();
		if (v == 178)
			atualizacao178();
		if (v == 180)
			atualizacao180();
		if (v == 194)
			atualizacao194();
		if (v == 199)
			atualizacao199();
		if (v == 200)
			atualizacao200();
		if (v == 205)
			atualizacao205();
		if (v == 209)
			atualizacao209();
		if (v == 210)
			atualizacao210();
		if (v == 223)
			atualizacao223();
		if (v == 259)
			atualizacao259();
		if (v == 264)
			atualizacao264();
		if (v == 272)
			atualizacao272();
		if (v == 281)
			atualizacao281();
		if (v == 288)
			atualizacao288();
		if (v == 321)
			atualizacao321();
		if (v == 330)
			atualizacao330();
		if (v == 334)
			atualizacao334();
		if (v == 338)
			atualizacao338();
		if (v == 347)
			atualizacao347();
		if (v == 351)
			atualizacao351();
		if (v == 365)
			atualizacao365();
		if (v == 372)
			atualizacao372();
		if (v == 388)
			atualizacao388();
		if (v == 398)
			atualizacao398();
		if (v == 407)
			atualizacao407();
		if (v == 416)
			atualizacao416();
		if (v == 423)
			atualizacao423();
		if (v == 429)
			atualizacao429();
		if (v == 438)
			atualizacao438();
		if (v == 445)
			atualizacao445();
		if (v == 448)
			atualizacao448();
		if (v == 450)
			atualizacao450();
		if (v == 452)
			atualizacao452();
		if (v == 457)
			atualizacao457();
		if (v == 458)
			atualizacao458();
		if (v == 468)
			atualizacao468();
		if (v == 474)
			atualizacao474();
		if (v == 484)
			atualizacao484();
		if (v == 503)
			atualizacao503();
		if (v == 513)
			atualizacao513();
		if (v == 515)
			atualizacao515();
		if (v == 516)
			atualizacao516();
		if (v == 518)
			atualizacao518();
		if (v == 519)
			atualizacao519();
		if (v == 520)
			atualizacao520();
	}

	/**
	 * Renumbers the ea014 rows so that each document's items carry sequences 1, 2, 3 and so on, in
	 * the order the query returns them.
	 */
	public void atualizacao48() throws Exception {
		// tr starts as null so that the catch and finally blocks can still pass it to rollback and
		// closeSession if openTransaction itself throws. Every transactional migration below
		// follows the same pattern.
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			// The counter restarts only when ea014doc differs from the previous row. A document's
			// rows must therefore arrive next to each other to form a single 1..n run.
			ListResultSet rsItensRetornadosEa014 = samdicDao.findItensRetornadosEa014();
			Long docBase = null;
			int seq = 1;
			if (rsItensRetornadosEa014 != null && rsItensRetornadosEa014.size() > 0) {
				for (int i = 0; i < rsItensRetornadosEa014.size(); i++) {
					Long doc = rsItensRetornadosEa014.getLong(i, "ea014doc");
					Long ea014id = rsItensRetornadosEa014.getLong(i, "ea014id");
					// For example, documents 7, 7, 9 get sequences 1, 2, 1. The first row (docBase
					// still null) and the change to 9 reset seq, and the repeated 7 increments it.
					if (docBase == null || !docBase.equals(doc))
						seq = 1;
					else
						seq++;
					// docBase has to be updated after the comparison, so that the next row is
					// compared with this one.
					docBase = doc;
					samdicDao.updateSequenciaItensRetornadosEa014(ea014id, seq);
				}
			}

			// All sequence updates become visible together. A failure in any row rolls back the
			// whole renumbering.
			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Copies a numeric CAS setting into the SCF campo valor configuration.
	 */
	public void atualizacao55() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			// Reads the text of parameter CAMPOTOTALGERAL for application CAS. When it is absent
			// (null), the method commits without changing anything.
			String campoTotalGeral = samdicDao.findConteudoAb01ByCcp("CAMPOTOTALGERAL", "CAS");
			if (campoTotalGeral != null) {
				// The stored text is parsed as a Decimal and converted with intValue, because the
				// update takes an int. Text that is not numeric makes the Decimal constructor
				// throw, and the migration is rolled back.
				Decimal campoVal = new Decimal(campoTotalGeral);
				samdicDao.updatePCDCampoValorSCF(campoVal.intValue());
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Gives every item of an ordem de compra (Cb0412) a natureza, so that none is left without
	 * one.
	 */
	public void atualizacao100() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			ListResultSet rsCCItensOC = samdicDao.findCCItensOC();
			if (rsCCItensOC != null && rsCCItensOC.size() > 0) {
				for (int i = 0; i < rsCCItensOC.size(); i++) {
					Long cb0412id = rsCCItensOC.getLong(i, "cb0412id");
					Long ab50nate = rsCCItensOC.getLong(i, "ab50nate");
					Long ab50nats = rsCCItensOC.getLong(i, "ab50nats");
					// Picks the natureza in this order: ab50nate, then ab50nats, then the first
					// natureza in the database. For example, an item with nate null and nats 12
					// gets 12, and one with both null gets the findPrimeiraNatureza result.
					Long naturezaId = ab50nate;
					if (naturezaId == null)
						naturezaId = ab50nats;
					if (naturezaId == null)
						naturezaId = samdicDao.findPrimeiraNatureza();
					// Only reached when the database has no natureza at all. The exception aborts
					// the migration, and the catch rolls back every item already updated.
					if (naturezaId == null)
						throw new Exception("Problema ao atualizar tabela Cb0412 (Centros de Custo dos Itens da OC).\n"
								+ "Para utilizar a versão 100 do SamDic é necessário que todos os itens tenham natureza cadastrada\n"
								+ "ou cadastrar pelo menos uma natureza\n" + "ou excluir todas as Ordens de Compra.");

					samdicDao.updateNaturezaItensOC(cb0412id, naturezaId);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Splits a single cost-centre default into separate parameters for sales, purchases, exits and
	 * entries, copying each company's content.
	 */
	public void atualizacao116() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			// The renames must run first, because the lookups below read the rows by their new
			// names, CCUSTOVENDA and CCUSTOSAIDA.
			samdicDao.updateCCPParametroGeral("CCUSTODEFAULT", "CCUSTOVENDA", "SCV");
			samdicDao.updateCCPParametroGeral("CCUSTODEFAULT", "CCUSTOSAIDA", "SRF");

			// Each CCUSTOVENDA row gets a CCUSTOCOMPRA twin with the same company, application and
			// content. A company that already has CCUSTOCOMPRA under that application is skipped
			// by the continue.
			List list = samdicDao.findParametrosByNomesSemEmpresa("CCUSTOVENDA", "SCV");
			if (list != null && list.size() > 0) {
				Iterator i = list.iterator();
				while (i.hasNext()) {
					Ab01 ab01 = (Ab01) i.next();
					// The existence check uses the source row's application and company, so the
					// twin is created under the same aplic as the row it copies.
					Object exists = samdicDao.findParametroByUniqueKey("CCUSTOCOMPRA", ab01.getAb01aplic(), ab01
							.getAa65().getAa65id());
					if (exists != null)
						continue;
					Ab01 obj = new Ab01();
					obj.setAa65(ab01.getAa65());
					obj.setAb01aplic(ab01.getAb01aplic());
					obj.setAb01ccp("CCUSTOCOMPRA");
					obj.setAb01conteudo(ab01.getAb01conteudo());
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			// Same copy as above: each CCUSTOSAIDA row gets a CCUSTOENTRADA twin, unless that key
			// already exists.
			List list1 = samdicDao.findParametrosByNomesSemEmpresa("CCUSTOSAIDA", "SRF");
			if (list1 != null && list1.size() > 0) {
				Iterator i = list1.iterator();
				while (i.hasNext()) {
					Ab01 ab01 = (Ab01) i.next();
					Object exists = samdicDao.findParametroByUniqueKey("CCUSTOENTRADA", ab01.getAb01aplic(), ab01
							.getAa65().getAa65id());
					if (exists != null)
						continue;
					Ab01 obj = new Ab01();
					obj.setAa65(ab01.getAa65());
					obj.setAb01aplic(ab01.getAb01aplic());
					obj.setAb01ccp("CCUSTOENTRADA");
					obj.setAb01conteudo(ab01.getAb01conteudo());
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Replaces the user setting TAXAMAXDESC with four discount settings on every Aa30 user.
	 */
	public void atualizacao117() throws Exception {
		Transaction tr = null;
		try {
			Aa30DAO aa30DAO = RootDAO.factory.getAa30DAO();
			tr = openTransaction();
			tr.beginTransaction();

			// The old setting is removed before the new ones are added, inside the same
			// transaction, so a failure keeps both the old and the new state intact.
			samdicDao.deleteParametroUsuario("TAXAMAXDESC");

			// Each user gets four Aa301 children, TAXAMAXDESCPV, VERDESCPV, TAXAMAXDESCPC and
			// VERDESCPC, all with content 0.0. They are attached through addToAa301s and persisted
			// by saving the parent Aa30. An empty or null user list leaves only the deletion.
			List list = aa30DAO.findAll();
			if (list != null && list.size() > 0) {
				Iterator i = list.iterator();
				while (i.hasNext()) {
					Aa30 aa30 = (Aa30) i.next();
					Aa301 aa301 = new Aa301();
					aa301.setAa301ccp("TAXAMAXDESCPV");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);

					aa301 = new Aa301();
					aa301.setAa301ccp("VERDESCPV");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);

					aa301 = new Aa301();
					aa301.setAa301ccp("TAXAMAXDESCPC");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);

					aa301 = new Aa301();
					aa301.setAa301ccp("VERDESCPC");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);

					aa30DAO.saveOrUpdate(aa30);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Turns the single REPETIRITENS parameter into separate entry, exit, sales and purchase
	 * variants for each company.
	 */
	public void atualizacao123() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			// The rename to REPETIRITENSSAIDA has to happen before the lookup that follows, which
			// finds the rows by that name.
			samdicDao.updateCCPParametroGeral("REPETIRITENS", "REPETIRITENSSAIDA", "SRF");

			// Each REPETIRITENSSAIDA row is copied, with its company and content, into three
			// parameters: REPETIRITENSENTRADA under SRF, and REPETIRITENSVENDA and
			// REPETIRITENSCOMPRA under SCV. Each is created only if that company does not already
			// have it.
			List list1 = samdicDao.findParametrosByNomesSemEmpresa("REPETIRITENSSAIDA", "SRF");
			if (list1 != null && list1.size() > 0) {
				Iterator i = list1.iterator();
				while (i.hasNext()) {
					Ab01 ab01 = (Ab01) i.next();
					Object exists = samdicDao.findParametroByUniqueKey("REPETIRITENSENTRADA", "SRF", ab01.getAa65()
							.getAa65id());
					if (exists == null) {
						Ab01 obj = new Ab01();
						obj.setAa65(ab01.getAa65());
						obj.setAb01aplic("SRF");
						obj.setAb01ccp("REPETIRITENSENTRADA");
						obj.setAb01conteudo(ab01.getAb01conteudo());
						ab01DAO.salvarEspecificoBOParametro(obj);
					}

					// The application is fixed to SCV here rather than copied from the source row,
					// so the sales and purchase variants always belong to SCV.
					exists = samdicDao.findParametroByUniqueKey("REPETIRITENSVENDA", "SCV", ab01.getAa65().getAa65id());
					if (exists == null) {
						Ab01 obj = new Ab01();
						obj.setAa65(ab01.getAa65());
						obj.setAb01aplic("SCV");
						obj.setAb01ccp("REPETIRITENSVENDA");
						obj.setAb01conteudo(ab01.getAb01conteudo());
						ab01DAO.salvarEspecificoBOParametro(obj);
					}

					exists = samdicDao.findParametroByUniqueKey("REPETIRITENSCOMPRA", "SCV", ab01.getAa65().getAa65id());
					if (exists == null) {
						Ab01 obj = new Ab01();
						obj.setAa65(ab01.getAa65());
						obj.setAb01aplic("SCV");
						obj.setAb01ccp("REPETIRITENSCOMPRA");
						obj.setAb01conteudo(ab01.getAb01conteudo());
						ab01DAO.salvarEspecificoBOParametro(obj);
					}
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Copies exit-document data from CIAP records into the matching Ab25 records.
	 */
	public void atualizacao178() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			Ab25DAO ab25DAO = RootDAO.factory.getAb25DAO();

			// Each row gives the Ab25 identified by ee02bem a document type (the Ab15 with id
			// ee02saidoc) and a document number (ee02sainum). The Ab25 is saved through
			// salvarEspecificoBO.
			ListResultSet rsCIAPByBemComSaida = samdicDao.findCIAPByBemComSaida();
			for (int i = 0; i < rsCIAPByBemComSaida.size(); i++) {
				Ab25 ab25 = ab25DAO.get(rsCIAPByBemComSaida.getLong(i, "ee02bem"), false);
				ab25.setAb15ByAb25tipodocb(ab15DAO.get(rsCIAPByBemComSaida.getLong(i, "ee02saidoc"), false));
				ab25.setAb25numdocb(rsCIAPByBemComSaida.getInteger(i, "ee02sainum"));
				ab25DAO.salvarEspecificoBO(ab25);
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Gives every apuração (Ee01) a municipality (Aa60), then makes the ee01uf field required.
	 */
	public void atualizacao180() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Aa60DAO aa60DAO = RootDAO.factory.getAa60DAO();
			Ee01DAO ee01DAO = RootDAO.factory.getEe01DAO();

			List listApuracoes = samdicDao.findApuracoes();
			Iterator i = listApuracoes.iterator();
			while (i.hasNext()) {
				Ee01 obj = (Ee01) i.next();
				// The municipality comes from the company that owns the apuração. When aa60DAO.get
				// returns null for that id, the Aa60 with unique key SP is used instead.
				Long idMunicipio = samdicDao.findMunicipioByEmpresaDaApuracao(obj.getEe01id());
				Aa60 ee01Municipio = aa60DAO.get(idMunicipio, false);
				if (ee01Municipio == null) {
					ee01Municipio = aa60DAO.findByUniqueKey("SP");
				}

				obj.setAa60(ee01Municipio);
				ee01DAO.saveOrUpdate(obj);
			}

			// The Aa13 row keyed ee01uf gets aa13req set to 1, but only if that row exists. A
			// missing row is ignored rather than treated as an error.
			Aa13DAO aa13DAO = RootDAO.factory.getAa13DAO();
			Aa13 aa13 = aa13DAO.findByUniqueKey("ee01uf");
			if (aa13 != null) {
				aa13.setAa13req(1);
				aa13DAO.saveOrUpdate(aa13);
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Renames five SGT parameters for every company by replacing the prefix SINTSP75 with SINT75
	 * in ab01ccp. Each row is saved in place with its content unchanged.
	 */
	public void atualizacao194() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();

			// findParametrosByNomesSemEmpresa returns the rows for all companies, so each rename
			// covers every company that has the old name.
			List listAllAb01 = samdicDao.findParametrosByNomesSemEmpresa("SINTSP75UMC", "SGT");
			Iterator i = listAllAb01.iterator();
			while (i.hasNext()) {
				Ab01 obj = (Ab01) i.next();
				obj.setAb01ccp("SINT75UMC");
				ab01DAO.salvarEspecificoBOParametro(obj);
			}

			listAllAb01 = samdicDao.findParametrosByNomesSemEmpresa("SINTSP75TXIPI", "SGT");
			i = listAllAb01.iterator();
			while (i.hasNext()) {
				Ab01 obj = (Ab01) i.next();
				obj.setAb01ccp("SINT75TXIPI");
				ab01DAO.salvarEspecificoBOParametro(obj);
			}

			listAllAb01 = samdicDao.findParametrosByNomesSemEmpresa("SINTSP75TXICMS", "SGT");
			i = listAllAb01.iterator();
			while (i.hasNext()) {
				Ab01 obj = (Ab01) i.next();
				obj.setAb01ccp("SINT75TXICMS");
				ab01DAO.salvarEspecificoBOParametro(obj);
			}

			listAllAb01 = samdicDao.findParametrosByNomesSemEmpresa("SINTSP75REDICMS", "SGT");
			i = listAllAb01.iterator();
			while (i.hasNext()) {
				Ab01 obj = (Ab01) i.next();
				obj.setAb01ccp("SINT75REDICMS");
				ab01DAO.salvarEspecificoBOParametro(obj);
			}

			listAllAb01 = samdicDao.findParametrosByNomesSemEmpresa("SINTSP75BCICMSST", "SGT");
			i = listAllAb01.iterator();
			while (i.hasNext()) {
				Ab01 obj = (Ab01) i.next();
				obj.setAb01ccp("SINT75BCICMSST");
				ab01DAO.salvarEspecificoBOParametro(obj);
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Copies the ICMS contributor flag of clients and suppliers onto their Aa80 entity record.
	 */
	public void atualizacao199() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Aa80DAO aa80DAO = RootDAO.factory.getAa80DAO();
			ListResultSet rsClienteORFornecedor = samdicDao.findClientesORFornecedores();
			for (int i = 0; i < rsClienteORFornecedor.size(); i++) {
				// Rows whose entity id (ab80ent) has no Aa80 are skipped.
				Aa80 aa80 = aa80DAO.get(rsClienteORFornecedor.getLong(i, "ab80ent"), false);
				if (aa80 != null) {
					// The source column depends on ab80cli. When it equals 1, the client flag
					// ab80ccontribicms is used; otherwise the supplier flag ab80fcontribicms is
					// used. For example, ab80cli 0 with ab80fcontribicms 2 sets aa80contribicms to
					// 2.
					aa80.setAa80contribicms(rsClienteORFornecedor.getInteger(i, "ab80cli").equals(Integer.valueOf("1")) ? rsClienteORFornecedor
							.getInteger(i, "ab80ccontribicms")
							: rsClienteORFornecedor.getInteger(i, "ab80fcontribicms"));
					aa80DAO.saveOrUpdate(aa80);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Adds four order-handling settings to every Aa30 user: QTDERECPC and QTDEFATPV with content
	 * 0.0, and RECITEMPC and FATITEMPV with content 1.0. Each set is saved by saving the parent
	 * user.
	 */
	public void atualizacao200() throws Exception {
		Transaction tr = null;
		try {
			Aa30DAO aa30DAO = RootDAO.factory.getAa30DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = aa30DAO.findAll();
			if (list != null && list.size() > 0) {
				Iterator i = list.iterator();
				while (i.hasNext()) {
					Aa30 aa30 = (Aa30) i.next();
					Aa301 aa301 = new Aa301();
					aa301.setAa301ccp("QTDERECPC");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);

					aa301 = new Aa301();
					aa301.setAa301ccp("QTDEFATPV");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);

					aa301 = new Aa301();
					aa301.setAa301ccp("RECITEMPC");
					aa301.setAa301conteudo("1.0");
					aa30.addToAa301s(aa301);

					aa301 = new Aa301();
					aa301.setAa301ccp("FATITEMPV");
					aa301.setAa301conteudo("1.0");
					aa30.addToAa301s(aa301);

					aa30DAO.saveOrUpdate(aa30);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Numbers the CIAP value rows (ee021) per ordem as parcels 1, 2, 3 and so on, following the
	 * order in which the query returns them.
	 */
	public void atualizacao205() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			ListResultSet rsValoresCIAPByFichaOrdData = samdicDao.findValoresCIAPByFichaAndData();
			// ordemAnterior starts at 0, so the first row either resets the counter or finds it
			// already at 0. In both cases its parcel becomes 1.
			Long ordemAnterior = new Long(0);
			int parcelaNum = 0;
			// Rows of one ordem must be adjacent. For example, ordens 5, 5, 5, 8 get parcels 1, 2,
			// 3, 1.
			for (int i = 0; i < rsValoresCIAPByFichaOrdData.size(); i++) {
				if (!ordemAnterior.equals(rsValoresCIAPByFichaOrdData.getLong(i, "ee021ordem")))
					parcelaNum = 0;

				parcelaNum++;
				samdicDao.updateParcelaValoresCIAP(rsValoresCIAPByFichaOrdData.getLong(i, "ee021id"), parcelaNum);
				// ordemAnterior is set after the update, so the next row is compared with this
				// row's ordem.
				ordemAnterior = rsValoresCIAPByFichaOrdData.getLong(i, "ee021ordem");
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Adds the GRAVARPRODUCAO setting with content 0.0 to every Aa30 user, saving each user with
	 * its new child.
	 */
	public void atualizacao209() throws Exception {
		Transaction tr = null;
		try {
			Aa30DAO aa30DAO = RootDAO.factory.getAa30DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = aa30DAO.findAll();
			if (list != null && list.size() > 0) {
				Iterator i = list.iterator();
				while (i.hasNext()) {
					Aa30 aa30 = (Aa30) i.next();
					Aa301 aa301 = new Aa301();
					aa301.setAa301ccp("GRAVARPRODUCAO");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);
					aa30DAO.saveOrUpdate(aa30);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Renames the SCF parameter CTADATABLOQLCT to DATABLOQLCT for every company, keeping each
	 * row's content.
	 */
	public void atualizacao210() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			List listAllAb01 = samdicDao.findParametrosByNomesSemEmpresa("CTADATABLOQLCT", "SCF");
			Iterator i = listAllAb01.iterator();
			while (i.hasNext()) {
				Ab01 obj = (Ab01) i.next();
				obj.setAb01ccp("DATABLOQLCT");
				ab01DAO.salvarEspecificoBOParametro(obj);
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Adds BLOQLOTEMINPV and BLOQLOTEMINPC, both with content 0.0, to every Aa30 user.
	 */
	public void atualizacao223() throws Exception {
		Transaction tr = null;
		try {
			Aa30DAO aa30DAO = RootDAO.factory.getAa30DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = aa30DAO.findAll();
			if (list != null && list.size() > 0) {
				Iterator i = list.iterator();
				while (i.hasNext()) {
					Aa30 aa30 = (Aa30) i.next();
					Aa301 aa301 = new Aa301();
					aa301.setAa301ccp("BLOQLOTEMINPV");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);

					aa301 = new Aa301();
					aa301.setAa301ccp("BLOQLOTEMINPC");
					aa301.setAa301conteudo("0.0");
					aa30.addToAa301s(aa301);

					aa30DAO.saveOrUpdate(aa30);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Rewrites the barcode labels (bc06) of each company from the text stored in bc06codbarsam.
	 * Labels whose item can no longer be found are deleted.
	 */
	public void atualizacao259() throws Exception {
		Transaction tr = null;
		try {
			Aa652DAO aa652DAO = RootDAO.factory.getAa652DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findIdAllEmpresas();
			if (list != null && list.size() > 0) {
				Iterator i = list.iterator();
				while (i.hasNext()) {
					Long empresa = (Long) i.next();
					// A company is processed only when it has a centralizing company for both BC
					// and Ab50. Labels are read from the BC centralizer, and items are looked up
					// in the Ab50 one.
					Long empCentralBC = aa652DAO.findEmpCentralizadoraByEmpresaAndTabela(empresa, "BC");
					if (empCentralBC == null)
						continue;
					Long empCentralAb50 = aa652DAO.findEmpCentralizadoraByEmpresaAndTabela(empresa, "Ab50");
					if (empCentralAb50 == null)
						continue;

					ListResultSet rs = samdicDao.findEtiquetasByIdEmpresa(empCentralBC);
					if (rs != null && rs.size() > 0) {
						for (int j = 0; j < rs.size(); j++) {
							Long bc06id = rs.getLong(j, "bc06id");
							String conteudo = rs.getString(j, "bc06codbarsam");
							Integer dv = rs.getInteger(j, "bc06num");

							// bc06codbarsam is split on @. The code then reads position 0 as the
							// material/produto flag, 1 as the item code, 2 as lote, 3 as série, 4
							// as quantity and 5 as tamanho.
							StringToken st = new StringToken(conteudo, "@");
							List resultado = st.getTexts();
							Integer mps = null;
							// Only 0 or 1 is accepted at position 0. Text that is not a number and
							// any other number both end in the same exception, which aborts the
							// migration and rolls back every label already changed.
							try {
								mps = Integer.parseInt((String) resultado.get(0));
								if (!mps.equals(0) && !mps.equals(1))
									throw new Exception(
											"A parte do CodBarSam destinada a material/produto está inválida.");
							} catch (Exception e) {
								throw new Exception("A parte do CodBarSam destinada a material/produto está inválida.");
							}

							String codigo = (String) resultado.get(1);
							// A null lote or série becomes the text "0" instead of null.
							String lote = "0";
							if (resultado.get(2) != null)
								lote = (String) resultado.get(2);
							String serie = "0";
							if (resultado.get(3) != null)
								serie = (String) resultado.get(3);
							Integer qtEmb = null;
							Decimal qt = null;
							try {
								// The quantity is stored as an integer scaled by one million. For
								// example, 2500000 becomes 2.5 after division with six decimal
								// places. Text that is not a number aborts the migration.
								Double qtTemp = Double.parseDouble((String) resultado.get(4));
								qt = new Decimal(qtTemp.doubleValue()).divide(new Decimal(1000000), Scale.ROUND_6);
								qtEmb = null;
							} catch (Exception e) {
								throw new Exception("A parte do CodBarSam destinada a quantidade está inválida.");
							}

							Integer tam = null;
							// A missing or unparsable tamanho falls back to 0 instead of failing,
							// unlike the flag and quantity parts.
							try {
								tam = Integer.parseInt((String) resultado.get(5));
							} catch (Exception e) {
								tam = 0;
							}
							if (tam == null)
								tam = 0;

							// Every rewritten label gets the same fixed manufacturing date, built
							// here. Calendar months start at zero, so month 0 is January.
							Calendar cFab = new GregorianCalendar();
							cFab.set(2011, 0, 1);

							// The item is looked up by flag and code in the Ab50 centralizer. When
							// none is found, the label is deleted.
							Long idItem = samdicDao.findIdItemByMPSAndCodigoAndEmpresa(mps, codigo, empCentralAb50);
							if (idItem == null)
								samdicDao.deleteEtiquetaById(bc06id);
							else {
								// The new check digit is computed with modulo 11 over the existing
								// bc06num text. It is written together with the item id and the
								// parsed parts.
								Integer novoDV = MetodosDiversos.calculoDigitoVerificadorModulo11(dv.toString());
								samdicDao.updateEtiquetas(bc06id, novoDV, idItem, lote, serie, qt, tam, cFab.getTime());
							}
						}
					}
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Adds the user setting ACESSOENTNAOCAR with content 1 to each Aa30 user that does not already
	 * have it.
	 */
	public void atualizacao264() throws Exception {
		Transaction tr = null;
		try {
			Aa30DAO aa30DAO = RootDAO.factory.getAa30DAO();
			Aa301DAO aa301DAO = RootDAO.factory.getAa301DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = aa30DAO.findAll();
			if (list != null && list.size() > 0) {
				Iterator i = list.iterator();
				while (i.hasNext()) {
					Aa30 aa30 = (Aa30) i.next();
					// The lookup by user id and setting name makes this safe to repeat. Users that
					// already have the setting are left unchanged and are not saved again.
					Aa301 aa301 = aa301DAO.findByUniqueKey(aa30.getAa30id(), "ACESSOENTNAOCAR");
					if (aa301 == null) {
						aa301 = new Aa301();
						aa301.setAa301ccp("ACESSOENTNAOCAR");
						aa301.setAa301conteudo("1");
						aa30.addToAa301s(aa301);
						aa30DAO.saveOrUpdate(aa30);
					}
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates the SGT parameter CONCATENARMPS with content 1 for companies that lack it.
	 */
	public void atualizacao272() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findIdAllEmpresas();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long empresa = (Long) i.next();
				// Parameters are stored on the company that centralizes Ab01 for each company
				// (aa652ec), not on the company being iterated. Companies without an Ab01
				// centralizer are skipped.
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela(empresa, "Ab01");
				if (aa652 == null)
					continue;
				Object exists = samdicDao.findParametroByUniqueKey("CONCATENARMPS", "SGT", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (exists == null) {
					Ab01 obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("CONCATENARMPS");
					obj.setAb01conteudo("1");
					obj.setAb01aplic("SGT");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates the SRF parameters TIPOARQNFE and IMPDANFEPORXML, both with content 0, on each Ab01
	 * centralizer where they are missing. The two are checked separately, so one existing does not
	 * prevent the other from being created.
	 */
	public void atualizacao281() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findIdAllEmpresas();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long empresa = (Long) i.next();
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela(empresa, "Ab01");
				if (aa652 == null)
					continue;
				Object exists = samdicDao.findParametroByUniqueKey("TIPOARQNFE", "SRF", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (exists == null) {
					Ab01 obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("TIPOARQNFE");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SRF");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}

				exists = samdicDao.findParametroByUniqueKey("IMPDANFEPORXML", "SRF", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (exists == null) {
					Ab01 obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("IMPDANFEPORXML");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SRF");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Resets the SCE lot and series options and creates the SPP lot and series options for each
	 * Ab01 centralizer.
	 */
	public void atualizacao288() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findIdAllEmpresas();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long empresa = (Long) i.next();
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela(empresa, "Ab01");
				if (aa652 == null)
					continue;
				// The existing SCE settings CTRLLOTEOPCAO and CTRLSERIEOPCAO are forced to 0.
				// Unlike the SPP block below, they are not created when missing.
				Ab01 obj = samdicDao.findObjParametroByUniqueKey("CTRLLOTEOPCAO", "SCE", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj != null) {
					obj.setAb01conteudo("0");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}

				obj = samdicDao.findObjParametroByUniqueKey("CTRLSERIEOPCAO", "SCE", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj != null) {
					obj.setAb01conteudo("0");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}

				// From here on, each SPP setting is created with content 0 only where it is
				// missing. An existing SPP setting keeps whatever value it already has.
				obj = samdicDao.findObjParametroByUniqueKey("CTRLLOTEOPCAO", "SPP", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj == null) {
					obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("CTRLLOTEOPCAO");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SPP");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
				obj = samdicDao.findObjParametroByUniqueKey("CTRLLOTEDIGPROD", "SPP", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj == null) {
					obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("CTRLLOTEDIGPROD");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SPP");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
				obj = samdicDao.findObjParametroByUniqueKey("CTRLSERIEOPCAO", "SPP", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj == null) {
					obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("CTRLSERIEOPCAO");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SPP");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
				obj = samdicDao.findObjParametroByUniqueKey("CTRLSERIEDIGPROD", "SPP", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj == null) {
					obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("CTRLSERIEDIGPROD");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SPP");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
				obj = samdicDao.findObjParametroByUniqueKey("CTRLLOTESERIE", "SPP", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj == null) {
					obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("CTRLLOTESERIE");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SPP");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
				obj = samdicDao.findObjParametroByUniqueKey("CTRLNUMORDLOTE", "SPP", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj == null) {
					obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("CTRLNUMORDLOTE");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SPP");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
				obj = samdicDao.findObjParametroByUniqueKey("CTRLNUMORDSERIE", "SPP", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (obj == null) {
					obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("CTRLNUMORDSERIE");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SPP");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates the SRF parameters INICIOHORVERCCE and FIMHORVERCCE on each Ab01 centralizer where
	 * they are missing.
	 */
	public void atualizacao321() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findIdAllEmpresas();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long empresa = (Long) i.next();
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela(empresa, "Ab01");
				if (aa652 == null)
					continue;

				Object exists = samdicDao.findParametroByUniqueKey("INICIOHORVERCCE", "SRF", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (exists == null) {
					Ab01 obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("INICIOHORVERCCE");
					// The content is stored as day/month/year text, in the same form the other
					// date parameter reads. An existing row is never overwritten.
					obj.setAb01conteudo("21/10/2012");
					obj.setAb01aplic("SRF");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
				exists = samdicDao.findParametroByUniqueKey("FIMHORVERCCE", "SRF", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (exists == null) {
					Ab01 obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("FIMHORVERCCE");
					obj.setAb01conteudo("17/02/2013");
					obj.setAb01aplic("SRF");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Copies Ab4512 data into Ab4511 and then into Ab452, through two bulk DAO calls that share
	 * one transaction.
	 */
	public void atualizacao330() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			samdicDao.inserirAb4512emAb4511();
			samdicDao.inserirAb4512emAb452();

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Merges several layout tables into Ab06, then moves the grouped Ab06 rows into Ab061 and
	 * deletes them.
	 */
	public void atualizacao334() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			// The update and the four copies into Ab06 run before the grouping query, so the query
			// sees the rows copied from Ab07, Ab08, Ab09 and Ab78.
			samdicDao.updateAb06();
			samdicDao.copiarAb07ParaAb06();
			samdicDao.copiarAb08ParaAb06();
			samdicDao.copiarAb09ParaAb06();
			samdicDao.copiarAb78ParaAb06();

			List ab06sApagar = new ArrayList();
			ListResultSet rs = samdicDao.findAb06sGroupByLayoutAndEmpresa();
			// Each row returned by the grouping query is copied into Ab061 with its company, id
			// and layout, and its ab06id is remembered for deletion.
			for (int i = 0; i < rs.size(); i++) {
				ab06sApagar.add(rs.getLong(i, "ab06id"));
				samdicDao.copiarAb06ParaAb061(rs.getLong(i, "ab06empresa"), rs.getLong(i, "ab06id"), rs.getInteger(i,
						"ab06layout"));
			}

			// The remembered Ab06 rows are deleted in one call, after all copies have been made.
			// The call is skipped when the query returned no rows.
			if (ab06sApagar.size() > 0)
				samdicDao.deleteAb06s(ab06sApagar);

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates the SCF parameter AUTORIZPGTO with content 0 on each Ab01 centralizer where it is
	 * missing.
	 */
	public void atualizacao338() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findIdAllEmpresas();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Object objEmpresa = i.next();
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela((Long) objEmpresa, "Ab01");
				if (aa652 == null)
					continue;

				Object exists = samdicDao.findParametroByUniqueKey("AUTORIZPGTO", "SCF", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (exists == null) {
					Ab01 obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("AUTORIZPGTO");
					obj.setAb01conteudo("0");
					obj.setAb01aplic("SCF");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates one Ab22 group per account returned by the query, links the account to it in Ab221,
	 * and points the Ab21 account at the new group.
	 */
	public void atualizacao347() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			// Ab22 ids are assigned here, starting at 1 and rising by one per row, rather than
			// being taken from the database.
			Long ab22id = Long.valueOf(1);
			Map seqXEmpresa = new HashMap();
			ListResultSet rs = samdicDao.findCtasEb03sByEmpresa();
			for (int i = 0; i < rs.size(); i++) {
				Long empresaId = rs.getLong(i, "eb03empresa");
				// seqXEmpresa holds the last code used per company. For example, three rows for
				// company 4 and one for company 9 produce codes 1, 2, 3 for company 4 and 1 for
				// company 9, whatever order the companies arrive in.
				Integer seq = seqXEmpresa.get(empresaId) == null ? Integer.valueOf(1)
						: ((Integer) seqXEmpresa.get(empresaId)).intValue() + 1;
				seqXEmpresa.put(empresaId, seq);

				// The group takes its name from the account (ab21nome), and its code is the
				// per-company counter passed through StringUtils.ajustarCampo with length 5.
				samdicDao.insertAb22(ab22id, empresaId, StringUtils.ajustarCampo(seq, 5), rs.getString(i,
						"ab21nome"));
				samdicDao.insertAb221(ab22id, rs.getLong(i, "eb03cta"), empresaId);
				samdicDao.updateAb21(ab22id, rs.getLong(i, "eb03cta"));
				// Incremented last, after all three writes, so the Ab22, Ab221 and Ab21 rows of
				// one account share the same id.
				ab22id = Long.valueOf(ab22id.longValue() + 1L);
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates Ab453/Ab4531 mapping rows for every Ab45 layout, choosing item and entity codes by
	 * layout number.
	 */
	public void atualizacao351() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			// insertAb453AndAb4531 returns the id to use next, so ids follow on from 1 across all
			// Ab45 rows.
			Long ab453id = Long.valueOf(1);
			ListResultSet rsAb45s = samdicDao.findAll("Ab45");
			for (int i = 0; i < rsAb45s.size(); i++) {
				Integer ab45layout = rsAb45s.getInteger(i, "ab45layout");
				Integer ab453coditemtabela = null;
				Integer ab453coditemcampo = null;
				Integer ab453codentidadetabela = null;
				Integer ab453codentidadecampo = null;
				Integer ab453codentidadecampoFor = null;
				// layouts not listed below keep all values null
				if (ab45layout.intValue() == 1 || ab45layout.intValue() == 2 || ab45layout.intValue() == 3
						|| ab45layout.intValue() == 10 || ab45layout.intValue() == 11 || ab45layout.intValue() == 20
						|| ab45layout.intValue() == 30 || ab45layout.intValue() == 40 || ab45layout.intValue() == 41
						|| ab45layout.intValue() == 50 || ab45layout.intValue() == 60 || ab45layout.intValue() == 70
						|| ab45layout.intValue() == 80 || ab45layout.intValue() == 90 || ab45layout.intValue() == 100
						|| ab45layout.intValue() == 110 || ab45layout.intValue() == 120 || ab45layout.intValue() == 130
						|| ab45layout.intValue() == 140 || ab45layout.intValue() == 141 || ab45layout.intValue() == 150
						|| ab45layout.intValue() == 160 || ab45layout.intValue() == 170 || ab45layout.intValue() == 180) {
					// The general branch gives every listed layout the same item table, item field
					// and entity table codes. Only the two entity field codes differ, chosen in
					// the inner chain.
					ab453coditemtabela = Integer.valueOf(1);
					ab453coditemcampo = Integer.valueOf(109);
					ab453codentidadetabela = Integer.valueOf(110);
					// Layout 140 takes the general branch first and then shares entity fields with
					// layout 2. Layouts 30 and 41 match none of the inner cases, so their entity
					// field codes stay null.
					if (ab45layout.intValue() == 1 || ab45layout.intValue() == 3) {
						ab453codentidadecampoFor = Integer.valueOf(327);
						ab453codentidadecampo = Integer.valueOf(328);
					} else if (ab45layout.intValue() == 2 || ab45layout.intValue() == 140 || ab45layout.intValue() == 141) {
						ab453codentidadecampoFor = Integer.valueOf(319);
						ab453codentidadecampo = Integer.valueOf(320);
					} else if (ab45layout.intValue() == 10) {
						ab453codentidadecampoFor = Integer.valueOf(81);
						ab453codentidadecampo = Integer.valueOf(82);
					} else if (ab45layout.intValue() == 11) {
						ab453codentidadecampoFor = Integer.valueOf(87);
						ab453codentidadecampo = Integer.valueOf(88);
					} else if (ab45layout.intValue() == 20) {
						ab453codentidadecampoFor = Integer.valueOf(384);
						ab453codentidadecampo = Integer.valueOf(385);
					} else if (ab45layout.intValue() == 40) {
						ab453codentidadecampoFor = Integer.valueOf(105);
						ab453codentidadecampo = Integer.valueOf(107);
					} else if (ab45layout.intValue() == 50 || ab45layout.intValue() == 120
							|| ab45layout.intValue() == 160) {
						ab453codentidadecampoFor = Integer.valueOf(302);
						ab453codentidadecampo = Integer.valueOf(303);
					} else if (ab45layout.intValue() == 60) {
						ab453codentidadecampoFor = Integer.valueOf(340);
						ab453codentidadecampo = Integer.valueOf(341);
					} else if (ab45layout.intValue() == 70) {
						ab453codentidadecampoFor = Integer.valueOf(307);
						ab453codentidadecampo = Integer.valueOf(308);
					} else if (ab45layout.intValue() == 80) {
						ab453codentidadecampoFor = Integer.valueOf(334);
						ab453codentidadecampo = Integer.valueOf(335);
					} else if (ab45layout.intValue() == 90) {
						ab453codentidadecampoFor = Integer.valueOf(137);
						ab453codentidadecampo = Integer.valueOf(139);
					} else if (ab45layout.intValue() == 100 || ab45layout.intValue() == 150
							|| ab45layout.intValue() == 170 || ab45layout.intValue() == 180) {
						ab453codentidadecampoFor = Integer.valueOf(378);
						ab453codentidadecampo = Integer.valueOf(379);
					} else if (ab45layout.intValue() == 110) {
						ab453codentidadecampoFor = Integer.valueOf(369);
						ab453codentidadecampo = Integer.valueOf(371);
					} else if (ab45layout.intValue() == 130) {
						ab453codentidadecampoFor = Integer.valueOf(80);
						ab453codentidadecampo = Integer.valueOf(82);
					}
				} else if (ab45layout.intValue() == 5) {
					// Layouts 5, 15, 35, 91, 95, 125 and 132 set only the item and entity table
					// codes and leave both entity field codes null. Only 12 and 131 in this outer
					// chain also set them.
					ab453coditemtabela = Integer.valueOf(1);
					ab453coditemcampo = Integer.valueOf(279);
					ab453codentidadetabela = Integer.valueOf(280);
				} else if (ab45layout.intValue() == 12 || ab45layout.intValue() == 131) {
					ab453coditemtabela = Integer.valueOf(3);
					ab453coditemcampo = Integer.valueOf(16);
					ab453codentidadetabela = Integer.valueOf(17);
					ab453codentidadecampoFor = Integer.valueOf(214);
					ab453codentidadecampo = Integer.valueOf(215);
				} else if (ab45layout.intValue() == 15) {
					ab453coditemtabela = Integer.valueOf(3);
					ab453coditemcampo = Integer.valueOf(231);
					ab453codentidadetabela = Integer.valueOf(232);
				} else if (ab45layout.intValue() == 35) {
					ab453coditemtabela = Integer.valueOf(3);
					ab453coditemcampo = Integer.valueOf(231);
					ab453codentidadetabela = Integer.valueOf(232);
				} else if (ab45layout.intValue() == 91) {
					ab453coditemtabela = Integer.valueOf(3);
					ab453coditemcampo = Integer.valueOf(16);
					ab453codentidadetabela = Integer.valueOf(17);
				} else if (ab45layout.intValue() == 95) {
					ab453coditemtabela = Integer.valueOf(3);
					ab453coditemcampo = Integer.valueOf(231);
					ab453codentidadetabela = Integer.valueOf(232);
				} else if (ab45layout.intValue() == 125) {
					ab453coditemtabela = Integer.valueOf(3);
					ab453coditemcampo = Integer.valueOf(231);
					ab453codentidadetabela = Integer.valueOf(232);
				} else if (ab45layout.intValue() == 132) {
					ab453coditemtabela = Integer.valueOf(3);
					ab453coditemcampo = Integer.valueOf(214);
					ab453codentidadetabela = Integer.valueOf(223);
				}
				// The insert runs for every Ab45, including layouts outside all branches, which
				// are written with all five codes null.
				ab453id = samdicDao.insertAb453AndAb4531(ab453id, rsAb45s.getLong(i, "ab45id"), ab453coditemtabela,
						ab453coditemcampo, ab453codentidadetabela, ab453codentidadecampoFor, ab453codentidadecampo);
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Runs eight bulk updates and inserts over Ab401, Ab507, Ab805, Da102, Dc01, Ab59, Ab49 and
	 * Ab161 in this order, inside one transaction, so a failure in any of them undoes them all.
	 */
	public void atualizacao365() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			samdicDao.updateAb401();
			samdicDao.insertAb507();
			samdicDao.insertAb805();
			samdicDao.insertDa102();
			samdicDao.updateDc01();
			samdicDao.updateAb59();
			samdicDao.updateAb49();
			samdicDao.updateAb161();

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Updates ea011itematend for the items of partially and then totally attended orders, in pages
	 * of ids so that no single update covers the whole table.
	 */
	public void atualizacao372() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			// i is the attended state handed to the DAO: 1 for partially and 2 for totally
			// attended orders. It is advanced at the end of the body or before a state is skipped.
			for (int i = 1; i <= 2;) {
				setMensagem("Obtendo id mínimo e máximo - Pedidos " + (i == 1 ? "Parcialmente" : "Totalmente")
						+ " Atendidos ");
				// The query is expected to give one row with idMin and idMax. An empty result
				// skips that state, and a null bound becomes 0, which can leave the page loop with
				// nothing to do.
				ListResultSet rs = samdicDao.findIdMinMaxEa01(i);
				if (rs == null || rs.size() == 0) {
					i++;
					continue;
				}
				Long idMin = rs.getLong(0, "idMin") == null ? Long.valueOf(0) : rs.getLong(0, "idMin");
				Long idMax = rs.getLong(0, "idMax") == null ? Long.valueOf(0) : rs.getLong(0, "idMax");
				long tamanho = idMax.longValue() - idMin.longValue();
				// For example, idMin 100 and idMax 120100 give tamanho 120000 and totalPaginas 3.
				// The loop then runs with idMin 100, 50100 and 100100, and stops when idMin
				// reaches 150100.
				long totalPaginas = tamanho / 50000L + 1L;
				int cont = 1;
				long max = 50000L;
				// walks the id range in pages of 50000 ids
				while (idMin.longValue() < idMax.longValue()) {
					setMensagem("Atualizando ea011itematend - Pedidos "
							+ (i == 1 ? "Parcialmente" : "Totalmente") + " Atendidos " + " página: " + cont + " de: "
							+ totalPaginas);
					// Each page asks for the ea011 ids between idMin and idMin + 50000 for state
					// i. Empty pages skip the update but still advance idMin and the page counter.
					List ids = samdicDao.findIdsEa011(idMin, Long.valueOf(idMin.longValue() + max), i);
					if (ids != null && ids.size() > 0)
						samdicDao.updateEa011itematend(i, ids);
					idMin = Long.valueOf(idMin.longValue() + max);
					cont++;
				}
				i++;
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates Aa85 vehicles from the plates stored in the three vehicle slots of ea012, and links
	 * those rows to the vehicles.
	 */
	public void atualizacao388() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();
			super.setMensagem("Atualizando versão 388");
			Aa85DAO aa85DAO = RootDAO.factory.getAa85DAO();
			// One pass per slot. i selects both the query and the column suffix, so pass 2 reads
			// ea012placa2, ea012ufplaca2 and ea012rntc2.
			for (int i = 1; i <= 3; i++) {
				ListResultSet rs = samdicDao.findPlacas(i);
				for (int j = 0; j < rs.size(); j++) {
					String placa = rs.getString(j, "ea012placa" + i);
					String ufPlaca = rs.getString(j, "ea012ufplaca" + i);
					super.setMensagem("Atualizando versão 388 - Placa: " + placa);
					// Matches by plate and UF first, then by plate alone. A new vehicle, whose
					// code is the plate, is created only when both lookups return null.
					Aa85 aa85 = aa85DAO.findVeiculoByPlacaAndUF(placa, ufPlaca);
					if (aa85 == null)
						aa85 = aa85DAO.findVeiculoByPlaca(placa);

					if (aa85 == null) {
						aa85 = new Aa85();
						aa85.setAa85codigo(placa);
						aa85.setAa85placa(placa);
						aa85.setAa85ufplaca(ufPlaca);

						Integer rntrc = null;
						// A null RNTC gives 0. Otherwise the text is filtered with
						// StringUtils.filtrarNumeros and parsed, and a NumberFormatException
						// leaves rntrc null instead of aborting the migration.
						try {
							rntrc = rs.getString(j, "ea012rntc" + i) == null ? Integer.valueOf(0) : Integer
									.parseInt(StringUtils.filtrarNumeros(rs.getString(j, "ea012rntc" + i)));
						} catch (NumberFormatException e) {
							rntrc = null;
						}
						aa85.setAa85rntrc(rntrc);
						// New vehicles get zeroed capacities and flags, rodado 1, the current
						// alteration stamp and nv 0.
						aa85.setAa85capac(new Decimal(0));
						aa85.setAa85tara(Integer.valueOf(0));
						aa85.setAa85capkg(Integer.valueOf(0));
						aa85.setAa85capm3(Integer.valueOf(0));
						aa85.setAa85rodado(1);
						aa85.setAa85carroceria(Integer.valueOf(0));
						aa85.setAa85terceiro(Integer.valueOf(0));
						aa85.setAa85tercti(Integer.valueOf(0));
						aa85.setAa85terctipo(Integer.valueOf(0));
						aa85.setAa85du(MetodosDiversos.getDataUsrUltimaAlteracao());
						aa85.setAa85nv(Integer.valueOf(0));

						aa85DAO.saveOrUpdate(aa85);
					}

					// Runs for found and new vehicles alike. For a new one, aa85id is read after
					// saveOrUpdate, so the save must come first.
					samdicDao.updateEa012veiculos(i, placa, aa85.getAa85id());
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Sets aa13req to 1 on the Aa13 row keyed bb102data, if that row exists.
	 */
	public void atualizacao398() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Aa13DAO aa13DAO = RootDAO.factory.getAa13DAO();
			Aa13 aa13 = aa13DAO.findByUniqueKey("bb102data");
			if (aa13 != null) {
				aa13.setAa13req(1);
				aa13DAO.saveOrUpdate(aa13);
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates the CAS parameter VERIFINCONSEMP with content 1 on each Ab01 centralizer where it is
	 * missing.
	 */
	public void atualizacao407() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findIdAllEmpresas();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long empresa = (Long) i.next();
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela(empresa, "Ab01");
				if (aa652 == null)
					continue;
				Object exists = samdicDao.findParametroByUniqueKey("VERIFINCONSEMP", "CAS", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (exists == null) {
					Ab01 obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("VERIFINCONSEMP");
					obj.setAb01conteudo("1");
					obj.setAb01aplic("CAS");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Adds the permitted users for PCD and then for Cubo, through two bulk inserts in one
	 * transaction.
	 */
	public void atualizacao416() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			samdicDao.insertUsuariosPermitidosPCD();
			samdicDao.insertUsuariosPermitidosCubo();

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Copies each company's SCF parameter NOMEPARCELA into its Ab15 rows.
	 */
	public void atualizacao423() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			// Iterates the companies that centralize Ab15. For each, the parameter is read from
			// that company's Ab01 centralizer, and companies without one are skipped.
			List list = samdicDao.findAllEmpCentralizadoraByTabela("Ab15");
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long empresa = (Long) i.next();
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela(empresa, "Ab01");
				if (aa652 == null)
					continue;
				Ab01 obj = samdicDao.findObjParametroByUniqueKey("NOMEPARCELA", "SCF", aa652.getAa65ByAa652ec()
						.getAa65id());
				// Content that is not numeric makes the Decimal constructor throw and rolls back
				// the whole migration. A missing parameter leaves that company unchanged.
				if (obj != null)
					samdicDao.updateAb15(Integer.valueOf(new Decimal(obj.getAb01conteudo()).intValue()), empresa);
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Moves the group 58 entries of Ab19 into Aa49 and repoints their references through
	 * updateRacaCor.
	 */
	public void atualizacao429() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findAb19sByGrupo(Integer.valueOf(58));
			// ab19jaImportados keeps the codes already inserted, so a code appearing in several
			// group 58 rows is inserted into Aa49 once, while updateRacaCor still runs for every
			// row.
			Set ab19jaImportados = new HashSet();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Ab19 ab19 = (Ab19) i.next();
				if (!ab19jaImportados.contains(ab19.getAb19codigo())) {
					samdicDao.insertAa49(ab19.getAb19codigo(), ab19.getAb19descr());
					ab19jaImportados.add(ab19.getAb19codigo());
				}
				samdicDao.updateRacaCor(ab19.getAb19id(), ab19.getAb19codigo());
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Renumbers the items of each ordem de compra (Cb04) from 1.
	 */
	public void atualizacao438() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findCb04ids();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long cb04id = (Long) i.next();
				List itens = samdicDao.findCb041idsByCb04id(cb04id);
				if (itens == null || itens.size() <= 0)
					continue;
				// seq restarts at 1 for each OC, numbering its items 1..n in the order
				// findCb041idsByCb04id returns them. OCs with a null or empty item list are
				// skipped.
				int seq = 1;
				Iterator j = itens.iterator();
				while (j.hasNext()) {
					samdicDao.updateSeqByItemOC((Long) j.next(), seq);
					seq++;
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Numbers the db20 rows per company from 1, in the order the query returns them.
	 */
	public void atualizacao445() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Long empresaBase = null;
			int seq = 1;
			ListResultSet rs = samdicDao.findEmpresaIdDb20();
			if (rs != null && rs.size() > 0) {
				for (int i = 0; i < rs.size(); i++) {
					Long empresa = rs.getLong(i, "db20empresa");
					Long db20id = rs.getLong(i, "db20id");
					// The reset happens before the update and the increment after it. For example,
					// companies 3, 3, 5 get numbers 1, 2, 1.
					if (empresaBase == null || !empresa.equals(empresaBase))
						seq = 1;
					samdicDao.updateNumByIdDb20(db20id, seq);
					empresaBase = empresa;
					seq++;
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Refreshes quantity, unit price and total of each db201 item from the matching fixed item for
	 * its unit, item and company.
	 */
	public void atualizacao448() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			ListResultSet rs = samdicDao.findIdAndIdItemAllDb201();
			if (rs != null && rs.size() > 0) {
				for (int i = 0; i < rs.size(); i++) {
					Long db201id = rs.getLong(i, "db201id");
					Long db201item = rs.getLong(i, "db201item");
					Long db20un = rs.getLong(i, "db20un");
					Long empresa = rs.getLong(i, "db20empresa");
					// Only the first row of the lookup is used. The total is rounded to 2 decimal
					// places before it is written, and items without a match keep their current
					// values.
					ListResultSet rsDB01 = samdicDao.findQtUnitTotalItensFixosUNByIdUNAndIdItemAndEmpresa(db20un,
							db201item, empresa);
					if (rsDB01 != null && rsDB01.size() > 0) {
						Decimal qt = rsDB01.getDecimal(0, "db01qt");
						Decimal unit = rsDB01.getDecimal(0, "db01unit");
						Decimal total = rsDB01.getDecimal(0, "total").round(2);
						samdicDao.updateQtUnitTotalByIdDb201(db201id, qt, unit, total);
					}
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Merges each supplier's item rows (Ab56) into a single Ab56 with Ab561 children, and copies
	 * the company's unit conversions into Ab562 children of that record.
	 */
	public void atualizacao450() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			Ab56DAO ab56DAO = RootDAO.factory.getAb56DAO();
			Ab561DAO ab561DAO = RootDAO.factory.getAb561DAO();
			Ab562DAO ab562DAO = RootDAO.factory.getAb562DAO();

			List listEmpresas = samdicDao.findIdAllEmpresas();
			if (listEmpresas != null && listEmpresas.size() > 0) {
				Iterator i = listEmpresas.iterator();
				while (i.hasNext()) {
					Long empresaId = (Long) i.next();
					// The company's unit conversions are read once and reused for each of its
					// suppliers.
					ListResultSet rs = samdicDao.findByEmpresaInConversorUnidadeMedida(empresaId);

					List listEntidades = samdicDao.findIdEntidadeByEmpresaInItensPorFornecedor(empresaId);
					if (listEntidades != null && listEntidades.size() > 0) {
						Long ab56id = null;
						Iterator j = listEntidades.iterator();
						while (j.hasNext()) {
							Long entidadeId = (Long) j.next();

							ListResultSet rst = samdicDao.findByEntidadeAndEmpresaInItensPorFornecedor(entidadeId,
									empresaId);
							if (rst == null || rst.size() <= 0)
								continue;
							// The first Ab56 row of each supplier becomes the one kept. Suppliers
							// for which the query returns nothing are skipped.
							ab56id = rst.getLong(0, "ab56id");

							samdicDao.updateAb56coditemfor(ab56id);

							// Every row, the kept one included, becomes an Ab561 under the kept
							// Ab56, carrying the item and the supplier's item code. Each other
							// Ab56 is deleted after its row has been copied.
							for (int k = 0; k < rst.size(); k++) {
								Long ab56id_aux = rst.getLong(k, "ab56id");
								Long ab56item = rst.getLong(k, "ab56item");
								String ab56coditemfor = rst.getString(k, "ab56coditemfor");

								Ab561 ab561 = new Ab561();
								ab561.setAb50(ab50DAO.load(ab56item));
								ab561.setAb561itement(ab56coditemfor);
								ab561.setAb56(ab56DAO.load(ab56id));
								ab561DAO.saveOrUpdate(ab561);

								if (!ab56id.equals(ab56id_aux))
									ab56DAO.delete(ab56id_aux);
							}

							// Each conversion row adds an Ab562 to the kept Ab56. For example, a
							// company with 3 conversions and 2 suppliers that have rows gets 6
							// Ab562 rows.
							if (rs != null && rs.size() > 0) {
								for (int k = 0; k < rs.size(); k++) {
									String ab57unidext = rs.getString(k, "ab57unidext");
									String ab57unidsam = rs.getString(k, "ab57unidsam");

									Ab562 ab562 = new Ab562();
									ab562.setAb562unident(ab57unidext);
									ab562.setAb562unidsam(ab57unidsam);
									ab562.setAb56(ab56DAO.load(ab56id));
									ab562DAO.saveOrUpdate(ab562);
								}
							}
						}
					}
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Moves three Ab19 groups and a fixed list of marital states into their own tables, repointing
	 * the records that used them.
	 */
	public void atualizacao452() throws Exception {
		Transaction tr = null;
		try {
			Aa46DAO aa46DAO = RootDAO.factory.getAa46DAO();
			Aa44DAO aa44DAO = RootDAO.factory.getAa44DAO();
			Aa47DAO aa47DAO = RootDAO.factory.getAa47DAO();
			Aa45DAO aa45DAO = RootDAO.factory.getAa45DAO();

			tr = openTransaction();
			tr.beginTransaction();

			// Groups 52, 61 and 54 are copied into Aa46, Aa44 and Aa45 in the same way. The first
			// row with a given code creates the record, and the update call then runs for every
			// row.
			List listab19 = samdicDao.findAb19sByGrupo(Integer.valueOf(52));
			Set ab19jaImportados = new HashSet();
			Iterator i = listab19.iterator();
			while (i.hasNext()) {
				Ab19 ab19 = (Ab19) i.next();
				if (!ab19jaImportados.contains(ab19.getAb19codigo())) {
					Aa46 aa46 = new Aa46();
					aa46.setAa46codigo(ab19.getAb19codigo());
					// Descriptions longer than 39 characters are cut to their first 39. For
					// example, a 45-character text keeps characters 0 to 38.
					aa46.setAa46descr(ab19.getAb19descr().length() > 39 ? ab19.getAb19descr().substring(0, 39) : ab19
							.getAb19descr());
					aa46.setAa46du(ab19.getAb19du());
					aa46.setAa46nv(ab19.getAb19nv());
					aa46DAO.saveOrUpdate(aa46);
					ab19jaImportados.add(ab19.getAb19codigo());
				}
				samdicDao.updateGrauDeInstrucao(ab19.getAb19id(), ab19.getAb19codigo());
			}

			listab19 = samdicDao.findAb19sByGrupo(Integer.valueOf(61));
			// A new set is created for each group, so the same code in different groups is
			// imported into each target table.
			ab19jaImportados = new HashSet();
			i = listab19.iterator();
			while (i.hasNext()) {
				Ab19 ab19 = (Ab19) i.next();
				if (!ab19jaImportados.contains(ab19.getAb19codigo())) {
					Aa44 aa44 = new Aa44();
					aa44.setAa44codigo(ab19.getAb19codigo());
					aa44.setAa44descr(ab19.getAb19descr().length() > 39 ? ab19.getAb19descr().substring(0, 39) : ab19
							.getAb19descr());
					aa44.setAa44du(ab19.getAb19du());
					aa44.setAa44nv(ab19.getAb19nv());
					aa44DAO.saveOrUpdate(aa44);
					ab19jaImportados.add(ab19.getAb19codigo());
				}
				samdicDao.updateCategoria(ab19.getAb19id(), ab19.getAb19codigo());
			}

			// Creates seven marital states with codes 0 to 6. Each x from 5 upward falls through
			// the chained conditions to the last description.
			for (int x = 0; x < 7; x++) {
				Aa47 obj = new Aa47();
				obj.setAa47codigo(x + "");
				obj.setAa47descr(x == 0 ? "Solteiro(a)" : x == 1 ? "Casado(a)" : x == 2 ? "Desquitado(a)" : x == 3 ? "Separado(a)"
						: x == 4 ? "União Estável" : "Viúvo(a)");
				obj.setAa47du(MetodosDiversos.getDataUsrUltimaAlteracao());
				obj.setAa47nv(0);

				aa47DAO.saveOrUpdate(obj);

				// updateEstadoCivil gets x as a Long and the new code as text, for example 3 and
				// "3".
				samdicDao.updateEstadoCivil(Long.parseLong(x + ""), obj.getAa47codigo());
			}

			listab19 = samdicDao.findAb19sByGrupo(Integer.valueOf(54));
			ab19jaImportados = new HashSet();
			i = listab19.iterator();
			while (i.hasNext()) {
				Ab19 ab19 = (Ab19) i.next();
				if (!ab19jaImportados.contains(ab19.getAb19codigo())) {
					Aa45 aa45 = new Aa45();
					aa45.setAa45codigo(ab19.getAb19codigo());
					aa45.setAa45descr(ab19.getAb19descr().length() > 39 ? ab19.getAb19descr().substring(0, 39) : ab19
							.getAb19descr());
					aa45.setAa45du(ab19.getAb19du());
					aa45.setAa45nv(ab19.getAb19nv());
					aa45DAO.saveOrUpdate(aa45);
					ab19jaImportados.add(ab19.getAb19codigo());
				}
				samdicDao.updateTipoDeAdmissao(ab19.getAb19id(), ab19.getAb19codigo());
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Runs without a transaction. It reads the JDBC metadata for the foreign keys imported by
	 * table ab83 and drops one constraint by name.
	 */
	public void atualizacao457() throws Exception {
		ResultSet keysImportadas = samdicDao.getMetaData().getImportedKeys(samdicDao.getCatalog(),
				samdicDao.getDefaultSchema(), "ab83");
		try {
			while (keysImportadas.next()) {
				String fkName = keysImportadas.getString("FK_NAME");
				// Drops ab8312ab19fk only when the metadata lists it, comparing names without
				// regard to case, so a database without the constraint is left as it is. break
				// stops the scan once it has been dropped.
				if (fkName.equalsIgnoreCase("ab8312ab19fk")) {
					samdicDao.executaSQL("ALTER TABLE ab83 DROP CONSTRAINT ab8312ab19fk");
					break;
				}
			}
		} finally {
			// The result set is closed even after a failure. An error while closing is swallowed,
			// so it cannot replace the exception already in flight.
			try {
				keysImportadas.close();
			} catch (Exception ignore) {
			}
		}
	}

	/**
	 * Creates the SRF parameter ARMAZENARXML with content 1 on each Ab01 centralizer where it is
	 * missing.
	 */
	public void atualizacao458() throws Exception {
		Transaction tr = null;
		try {
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			tr = openTransaction();
			tr.beginTransaction();

			List list = samdicDao.findIdAllEmpresas();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long empresa = (Long) i.next();
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela(empresa, "Ab01");
				if (aa652 == null)
					continue;
				Object exists = samdicDao.findParametroByUniqueKey("ARMAZENARXML", "SRF", aa652.getAa65ByAa652ec()
						.getAa65id());
				if (exists == null) {
					Ab01 obj = new Ab01();
					obj.setAa65(aa652.getAa65ByAa652ec());
					obj.setAb01ccp("ARMAZENARXML");
					obj.setAb01conteudo("1");
					obj.setAb01aplic("SRF");
					ab01DAO.salvarEspecificoBOParametro(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	public void atualizacao468() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();
			// The whole update of Eb04 conciliation entries is done by this single DAO call,
			// inside the transaction.
			samdicDao.updateConciliacaoLctosEb04();
			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	public void atualizacao474() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();
			// The whole update of the parte B entry dates is done by this single DAO call.
			samdicDao.updateDataLctosParteB();
			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	public void atualizacao484() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();
			// The whole item-alteration update is done by this single DAO call.
			samdicDao.updateAlteracoesItens();
			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Creates the missing Ea012 record for each Ea01 document that has none, filling it from the
	 * document's entity (Ab80/Aa80) and its Ab18.
	 */
	public void atualizacao503() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ea012DAO ea012DAO = RootDAO.factory.getEa012DAO();
			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Ab18DAO ab18DAO = RootDAO.factory.getAb18DAO();

			// Each row provides the document id, its entity (ea01ent) and its Ab18 id (ea01pcd).
			// The Ea01 is loaded, while the entity and Ab18 are fetched with get.
			ListResultSet rs = samdicDao.findEa01sSemEa012();
			if (rs != null && rs.size() > 0) {
				for (int i = 0; i < rs.size(); i++) {
					Long ea01id = rs.getLong(i, "ea01id");
					Long ent = rs.getLong(i, "ea01ent");
					Long pcd = rs.getLong(i, "ea01pcd");

					Ab80 ab80 = ab80DAO.get(ent);
					Ab18 ab18 = ab18DAO.get(pcd);
					Ea01 ea01 = ea01DAO.load(ea01id);

					Ea012 obj = new Ea012();
					obj.setEa01(ea01);
					// The numeric flags start at 0 so that those not copied from the entity are
					// never null. contribicms, cp and ti are set again below from the entity.
					obj.setEa012ccp(Integer.valueOf(0));
					obj.setEa012despfrete(Integer.valueOf(0));
					obj.setEa012despfretered(Integer.valueOf(0));
					obj.setEa012temp(new Decimal(0));
					obj.setEa012modfrete(Integer.valueOf(0));
					obj.setEa012ecp(Integer.valueOf(0));
					obj.setEa012eti(Integer.valueOf(0));
					obj.setEa012sti(Integer.valueOf(0));
					obj.setEa012contribicms(Integer.valueOf(0));
					obj.setEa012cp(Integer.valueOf(0));
					obj.setEa012ti(Integer.valueOf(0));
					obj.setEa012aquatipo(Integer.valueOf(0));
					obj.setEa012aquanav(Integer.valueOf(0));
					obj.setEa012aquaviagem(Integer.valueOf(0));
					obj.setEa012aereovoo(Integer.valueOf(0));
					obj.setEa012aereotar(Integer.valueOf(0));
					obj.setEa012tpassinante(Integer.valueOf(0));

					Aa80 aa80 = ab80.getAa80();
					obj.setEa012codigo(ab80.getAb80codigo());
					obj.setEa012nome(aa80.getAa80nome());
					obj.setAa66(aa80.getAa66());
					obj.setAa64ByEa012regiao(aa80.getAa64());
					obj.setAa62ByEa012cep(aa80.getAa62ByAa80cep());
					obj.setEa012endereco(aa80.getAa80endereco());
					obj.setEa012complem(aa80.getAa80complem());
					obj.setEa012numero(aa80.getAa80numero());
					obj.setEa012bairro(aa80.getAa80bairro());
					obj.setAa601ByEa012municipio(aa80.getAa601());
					// The GIA code is null when the entity has no municipality (Aa601). In that
					// case ea01alc on the document is also left unchanged.
					obj.setEa012codgia(aa80.getAa601() == null ? null : aa80.getAa601().getAa601codgia());
					if (aa80.getAa601() != null)
						ea01.setEa01alc(aa80.getAa601().getAa601alc());
					obj.setEa012contribicms(aa80.getAa80contribicms());
					obj.setEa012ddd(aa80.getAa80ddd());
					obj.setEa012fone(aa80.getAa80fone());
					obj.setEa012email(aa80.getAa80email());
					// A null aa80cp becomes 0. The other copied fields keep the entity's values as
					// they are, nulls included.
					obj.setEa012cp(aa80.getAa80cp() == null ? 0 : aa80.getAa80cp().intValue());
					obj.setEa012rg(aa80.getAa80rg());
					obj.setEa012ti(aa80.getAa80ti());
					obj.setEa012ni(aa80.getAa80ni());
					obj.setEa012cei(aa80.getAa80cei());
					obj.setEa012ie(aa80.getAa80ie());
					obj.setEa012im(aa80.getAa80im());
					obj.setEa012suframa(aa80.getAa80suframa());
					obj.setEa012ean(aa80.getAa80ean());

					// Final-consumer and presence come from the Ab18, not from the entity.
					obj.setEa012consfinal(ab18.getAb18consfinal());
					obj.setEa012presenca(ab18.getAb18presenca());
					ea012DAO.saveOrUpdate(obj);
				}
			}

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	/**
	 * Gives Ab38 the same centralizing company as CC for every company, then fills the new tables
	 * through bulk inserts.
	 */
	public void atualizacao513() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			Aa652DAO aa652DAO = RootDAO.factory.getAa652DAO();
			List list = samdicDao.findIdAllEmpresas();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				Long empresa = (Long) i.next();
				// Companies without a CC centralizer get no Ab38 entry. For the others, a new
				// Aa652 row is saved with the same company and the same centralizer, and tabela
				// set to Ab38.
				Aa652 aa652 = samdicDao.findEmpCentralizadoraByEmpresaAndTabela(empresa, "CC");
				if (aa652 == null)
					continue;
				Aa652 novo = new Aa652();
				novo.setAa65ByAa652empresa(aa652.getAa65ByAa652empresa());
				novo.setAa652tabela("Ab38");
				novo.setAa65ByAa652ec(aa652.getAa65ByAa652ec());
				aa652DAO.saveOrUpdate(novo);
			}

			// The bulk inserts run after all the Aa652 rows are saved, inside the same
			// transaction.
			samdicDao.insertAb38();
			samdicDao.insertAb381();
			samdicDao.insertDa60();
			samdicDao.insertDa601();

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	public void atualizacao515() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			String compFaltasHEConfig = samdicDao.findConteudoAb01ByCcp("TOTINDEPEND", "SCA");
			// The flag is inverted: TOTINDEPEND equal to "1" writes 0 to Ab89, and any other value
			// writes 1. Nothing changes when the parameter is absent.
			if (compFaltasHEConfig != null)
				samdicDao.updateAb89CompFalHE(compFaltasHEConfig.equals("1") ? 0 : 1);

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	public void atualizacao516() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			super.setMensagem("Atualizando banco nos documentos financeiros.");
			// The entire update is one DAO call. setMensagem only reports the step to the user.
			samdicDao.atualizarBcoNosDoctosComIntegracao();

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	public void atualizacao518() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			super.setMensagem("Atualizando banco nos documentos financeiros.");
			// Runs the same DAO call as atualizacao516, in its own transaction.
			samdicDao.atualizarBcoNosDoctosComIntegracao();

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	public void atualizacao519() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			super.setMensagem("Atualizando tipos de documento.");
			// Updates Ab15 through the no-argument overload of updateAb15, unlike the
			// company-specific call in atualizacao423.
			samdicDao.updateAb15();

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}

	public void atualizacao520() throws Exception {
		Transaction tr = null;
		try {
			tr = openTransaction();
			tr.beginTransaction();

			super.setMensagem("Atualizando vales");
			// The whole update of Ab39 is done by this single DAO call, committed on its own.
			samdicDao.updateAb39();

			RootDAO.commit(tr);
		} catch (Exception e) {
			RootDAO.rollback(tr);
			throw e;
		} finally {
			RootDAO.closeSession(tr);
		}
	}
}

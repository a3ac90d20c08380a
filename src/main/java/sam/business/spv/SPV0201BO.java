/*
 * Builds, stores and changes sales entries (Db10) and the side work around them: stock posting,
 * bulk edits, price lookup, moving entries to another business unit, a receipt or consumption
 * report, and loading the SPVConfig.xml start-up file. criarLancamento builds an entry in memory
 * and gravarLancamento numbers and saves it. processarSCE later takes the entries whose db10sce is
 * still 0, posts them to stock through Bc02BO, and sets the flag to 1. Each method that writes
 * several entries opens its own transaction, commits once at the end, and on any exception rolls
 * back and rethrows. The session is closed in finally.
 */
package sam.business.spv;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.File;
import java.io.FileReader;
import java.sql.Time;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import sam.business.cgs.Ab59BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab38DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.types.exception.NonUniqueObject;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa65;
import cadastro.Ab10;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab38;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab59;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.scn.Db10;
import sam.vo.spv.SPVConfig;

public class SPV0201BO extends ProcessoMultitec {
	/**
	 * Shared DAO for Db10 used by the save, stock, delete and edit methods;
	 * transformarVendaEmOrcamento fetches its own Db10DAO instead.
	 */
	private Db10DAO dao = RootDAO.factory.getDb10DAO();

	public SPV0201BO() {
	}

	/**
	 * Returns a new, unsaved entry with the current date and time, no discount or surcharge, and
	 * db10sce at 0 so processarSCE will pick it up. ab50, quantidade and valorUnit must be
	 * non-null because their methods are called here; ab36 must be non-null too when
	 * entidadeCliente is null.
	 */
	public Db10 criarLancamento(Ab50 ab50, Ab36 ab36, Ab80 entidadeCliente, Decimal quantidade, Decimal valorUnit, Ab20 ab20, Ab19 ab19, Ab80 entidadeRepresentante, String observacao, Ab60 ab60, Ab37 ab37) {
		Db10 db10 = new Db10();
		db10.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora("DB"));
		db10.setDb10data(new Date());
		db10.setDb10hora(new Time(new Date().getTime()));
		db10.setDb10cmd(Integer.valueOf(0));
		// With no client given, the entity defaults to the one tied to the business unit ab36.
		db10.setAb80ByDb10ent(entidadeCliente == null ? ab36.getAb80() : entidadeCliente);
		db10.setAb36(ab36);
		db10.setAb50(ab50);
		db10.setDb10formula(Integer.valueOf(0));
		db10.setDb10qt(quantidade);
		db10.setDb10unit(valorUnit);
		// Total is quantity times unit price, rounded to 2 places; for example 3 × 2.50 = 7.50.
		db10.setDb10total(quantidade.multiply(valorUnit).round(2));
		db10.setDb10desc(new Decimal(0));
		db10.setDb10acresc(new Decimal(0));
		// The nature comes from the item's Ab40 (getAb40ByAb50nats), not from a parameter.
		db10.setAb40(ab50.getAb40ByAb50nats());
		db10.setAb20(ab20);
		db10.setAb19(ab19);
		db10.setAb80ByDb10rep(entidadeRepresentante);
		db10.setAb60(ab60);
		db10.setAb37(ab37);
		db10.setDb10obs(observacao);
		db10.setDb10sce(Integer.valueOf(0));
		db10.setDb10spv(Integer.valueOf(1));
		db10.setDb10nv(Integer.valueOf(0));
		db10.setDb10du(MetodosDiversos.getDataUsrUltimaAlteracao());
		return db10;
	}

	/**
	 * Gives the entry the next entry number from the DAO and saves it.
	 */
	public void gravarLancamento(Db10 db10) {
		try {
			// The number is read fresh on every attempt, so a retry after a clash gets a new
			// number.
			db10.setDb10lct(this.dao.findProximoLcto());
			this.dao.saveOrUpdate(db10);
		} catch (NonUniqueObject e) {
			// número de lançamento já usado: tenta novamente com o próximo
			gravarLancamento(db10);
		} catch (Exception e) {
			// Any other failure becomes a runtime exception with a fixed message and no cause
			// attached.
			throw new MultitecRuntimeException("Erro ao gravar lançamento no Banco de Dados");
		}
	}

	/**
	 * Posts the entries that have not yet been sent to stock, all in one transaction. It returns
	 * without doing anything when ab59 is null or the list is null or empty; these checks run
	 * before the transaction opens.
	 */
	public void processarSCE(List<Db10> listLctosVer, Ab59 ab59) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		try {
			Bc02BO bc02 = ProcessoMultitec.factory.getBc02BO();
			bc02.setControleThread(getControleThread());
			Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
			bc02.setControleThread(getControleThread());
			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();

			if (ab59 == null) {
				return;
			}

			if ((listLctosVer == null) || (listLctosVer.size() == 0)) {
				return;
			}

			trans = super.openTransaction();
			trans.beginTransaction();

			// The stock document type is read from the TIPODOCCMD parameter of the SCN group and
			// then resolved to an Ab15. If either step finds nothing, the same validation message
			// is thrown.
			String strTipoDocEstoque = ab01DAO.findOneStringByCcp("TIPODOCCMD", "SCN");
			if (strTipoDocEstoque == null) {
				throw new ValidacaoException("Parâmetro TIPODOCCMD - SCN não encontrado.");
			}
			Ab15 ab15 = ab15DAO.findByUniqueKey(strTipoDocEstoque);
			if (ab15 == null) {
				throw new ValidacaoException("Parâmetro TIPODOCCMD - SCN não encontrado.");
			}

			ab59BO.validarCodigoMovimentacao(ab59, Integer.valueOf(1));

			// Column names for the rows that Bc02BO.baixarEstoque reads; each qualifying entry
			// becomes one row.
			MultiMap mmLancamento = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");

			Date[] arrDtLancamentos = (Date[]) null;

			// Row index that only advances when a row is added, so rows stay contiguous even when
			// entries are skipped.
			int col = 0;
			for (Db10 db10 : listLctosVer) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// Only entries with db10sce 0 are posted; entries already flagged 1 are skipped,
				// so calling this again does not post them twice.
				if (db10.getDb10sce().equals(Integer.valueOf(0))) {
					// The date array is replaced on each qualifying entry, so the array from the
					// last posted entry is the one passed to baixarEstoque. If no entry qualifies,
					// it stays null and the row set is empty.
					arrDtLancamentos = bc02.confirmarDataLancamento(db10.getDb10data());

					mmLancamento.addRow();
					// An item whose ab50mps is 0 takes the first confirmed date; any other value
					// takes the second.
					mmLancamento.setValueAt(db10.getAb50().getAb50mps().equals(Integer.valueOf(0)) ? arrDtLancamentos[0] : arrDtLancamentos[1], col, "dataLancamento");
					mmLancamento.setValueAt(db10.getAb50(), col, "bc02Item");
					mmLancamento.setValueAt(db10.getDb10qt(), col, "quantidade");
					mmLancamento.setValueAt(db10.getDb10data(), col, "dataEmissao");
					mmLancamento.setValueAt("0", col, "bc02ecfserie");
					mmLancamento.setValueAt(db10.getAb20() != null ? db10.getAb20().getAb20id() : null, col, "bc02cc");
					mmLancamento.setValueAt(null, col, "bc02tipoped");
					mmLancamento.setValueAt(Integer.valueOf(0), col, "bc02numped");
					mmLancamento.setValueAt(db10.getAb36().getAb36id(), col, "bc02un");
					mmLancamento.setValueAt(ab59 != null ? ab59.getAb59id() : null, col, "bc02CodMovSaida");
					mmLancamento.setValueAt(null, col, "bc02statSaida");
					mmLancamento.setValueAt(db10.getAb19() != null ? db10.getAb19().getAb19id() : null, col, "bc02LocalSaida");
					mmLancamento.setValueAt(null, col, "bc02loteSaida");
					mmLancamento.setValueAt(null, col, "bc02serieSaida");
					mmLancamento.setValueAt(ab15 != null ? ab15.getAb15id() : null, col, "bc02tipoDocSaida");
					// The document number posted to stock is the entry's command number, which
					// criarLancamento sets to 0.
					mmLancamento.setValueAt(db10.getDb10cmd(), col, "bc02numDocSaida");
					mmLancamento.setValueAt(db10.getAb80ByDb10ent() != null ? db10.getAb80ByDb10ent().getAb80id() : null, col, "bc02entSaida");
					mmLancamento.setValueAt(null, col, "bc02tipoDoc3");
					mmLancamento.setValueAt(null, col, "bc02numDoc3");
					mmLancamento.setValueAt(null, col, "bc02ent3");

					// The flag is set in memory for every posted entry, but only entries that
					// already have an id are saved here. A rollback reverts the database rows but
					// does not reset this in-memory flag.
					db10.setDb10sce(Integer.valueOf(1));
					if (db10.getDb10id() != null) {
						this.dao.saveOrUpdate(db10);
					}
					col++;
				}
			}

			// Stock is posted once, for all collected rows, inside the same transaction as the
			// flag updates.
			bc02.baixarEstoque(mmLancamento, arrDtLancamentos, false, false);

			RootDAO.commit(trans);
		} catch (Exception e) {
			// Rollback before rethrowing, so flag updates and stock posting fail or succeed
			// together.
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Deletes every given entry in a single transaction; a null or empty list returns without
	 * opening one.
	 */
	public void excluirLctosVenda(List<Db10> listLctos) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction trans = null;
		try {
			if ((listLctos == null) || (listLctos.size() == 0)) {
				return;
			}

			trans = super.openTransaction();
			trans.beginTransaction();

			for (Db10 db10 : listLctos) {
				this.dao.delete(db10);
			}

			RootDAO.commit(trans);
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Writes the same observation text to every entry and saves each one in one transaction. The
	 * list is not checked, so a null list fails inside the try, is rolled back and is rethrown.
	 */
	public void alterarObsLctosVenda(List<Db10> listLctos, String dadoObs) throws Exception, ValidacaoException {
		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			for (Db10 db10 : listLctos) {
				db10.setDb10obs(dadoObs);
				this.dao.saveOrUpdate(db10);
			}
			RootDAO.commit(trans);
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Same pattern as alterarObsLctosVenda, but fills db10obs2, which the report prints as the
	 * delivery address.
	 */
	public void alterarObsEnderecoEntregaLctosVenda(List<Db10> listLctos, String dadoEndereco) throws Exception, ValidacaoException {
		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			for (Db10 db10 : listLctos) {
				db10.setDb10obs2(dadoEndereco);
				this.dao.saveOrUpdate(db10);
			}
			RootDAO.commit(trans);
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Sets the same payment method and instalment count on every entry in one transaction.
	 */
	public void alterarFormaPgtoLctosVenda(List<Db10> listLctos, Long ab38Id, Integer dadoQtParcelas) throws Exception, ValidacaoException {
		Transaction trans = null;
		try {
			trans = super.openTransaction();
			trans.beginTransaction();

			Ab38DAO ab38DAO = RootDAO.factory.getAb38DAO();

			for (Db10 db10 : listLctos) {
				// The payment method is loaded by id once per entry, inside the current
				// transaction.
				db10.setAb38(ab38DAO.load(ab38Id));
				db10.setDb10parcelas(dadoQtParcelas);
				this.dao.saveOrUpdate(db10);
			}
			RootDAO.commit(trans);
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}

	/**
	 * Reads SPVConfig.xml from the process working directory into an SPVConfig using XStream.
	 */
	public SPVConfig carregaArquivoDeInicializacao() {
		try {
			SPVConfig cg = new SPVConfig();

			File file = new File("SPVConfig.xml");
			if (!file.exists()) {
				// This validation exception is caught below and wrapped, so a caller sees a
				// RuntimeException whether the file is missing or cannot be parsed.
				throw new ValidacaoException("Arquivo de inicialização SPVConfig.xml não encontrado. Sistema não pode ser inicializado.");
			}

			cg = new SPVConfig();
			XStream xs = new XStream(new DomDriver());
			// Only the SPVConfig class is allowed in XStream's type permissions for this read.
			xs.allowTypes(new Class[] { SPVConfig.class });
			cg = (SPVConfig) xs.fromXML(new FileReader(file));

			return cg;
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar parâmetros de inicialização, verifique o arquivo SPVConfig.xml", e); 
		}
	}

	/**
	 * Fills a Jasper report from the compiled report file at mainPrintIdm and returns the
	 * printable result. It returns null when there are no entries, no business unit, no screen
	 * entity or no active company. A missing report file throws a validation exception; that check
	 * runs before the company check.
	 */
	public JasperPrint getDadosIDMConsumoRecibo(int tipoImp, List<Db10> listLctos, Ab36 un, Ab80 entidadeTela, Ab20 cc, Decimal totalBruto, Decimal acresc, Decimal desconto, Decimal total, Decimal percDesc, Decimal percAcresc, Decimal deposito, MultiMap mmFormas, Decimal troco, Decimal diferenca, Integer numRecibo, String mainPrintIdm) throws Exception
	{
		JasperReport report = null; 
		if ((listLctos == null) || (listLctos.size() == 0)) {
			return null;
		}

		if (un == null) {
			return null;
		}

		if (entidadeTela == null) {
			return null;
		}

		File arquivo = new File(mainPrintIdm);
		if (!arquivo.exists()) {
			throw new ValidacaoException("Arquivo do IDM " + mainPrintIdm + " não foi encontrado");
		}
		report = (JasperReport) JRLoader.loadObject(arquivo);

		// Report parameters: company and user data, header data taken from the first entry, screen
		// entity, unit and cost center, item totals and screen totals.
		Map params = new HashMap();
		Aa65 aa65 = getVariaveisDoSistema().getEmpresaAtiva();
		if (aa65 == null) {
			return null;
		}

		params.put("EMPRESA_CODIGO", aa65.getAa65codigo());
		params.put("EMPRESA_NA", aa65.getAa65na());
		params.put("EMPRESA_RS", aa65.getAa65rs());
		params.put("EMPRESA_ENDERECO", aa65.getAa65endereco());
		params.put("EMPRESA_NUMERO", aa65.getAa65numero());
		params.put("EMPRESA_BAIRRO", aa65.getAa65bairro());
		params.put("EMPRESA_MUNICIPIO", aa65.getAa601ByAa65municipio().getAa601nome());
		params.put("EMPRESA_UF", aa65.getAa601ByAa65municipio().getAa60().getAa60uf());
		params.put("EMPRESA_DDD", aa65.getAa65dddfone());
		params.put("EMPRESA_FONE", aa65.getAa65fone());
		params.put("EMPRESA_NI", aa65.getAa65ni());
		params.put("EMPRESA_IE", aa65.getAa65ie());

		params.put("ATENDENTE_USUARIO", getVariaveisDoSistema().getUsuarioLogado().getAa30user());
		params.put("ATENDENTE_NOME", getVariaveisDoSistema().getUsuarioLogado().getAa30nome());

		Long identVda = null;
		String representante = "";
		String obs = null;
		String endEntrega = null;
		Ab38 ab38 = null;
		Integer parcelas = null;
		Ab60 ab60 = null;

		// Payment method, instalments, notes, agent, price table and sale id are read only from
		// the first entry; the others are assumed to share them.
		Iterator it = listLctos.iterator();
		if (it.hasNext()) {
			Db10 db10 = (Db10)it.next();

			ab38 = db10.getAb38();
			parcelas = db10.getDb10parcelas();
			obs = db10.getDb10obs();
			endEntrega = db10.getDb10obs2();
			if (db10.getAb80ByDb10rep() != null) {
				// The agent name stays an empty string when the first entry has no representative.
				representante = db10.getAb80ByDb10rep().getAa80().getAa80na();
			}
			ab60 = db10.getAb60();
			identVda = db10.getDb10identvda();
		}

		params.put("AGENTE", representante);
		params.put("OBSERVACAO", obs);
		params.put("ENDERECO_ENTREGA", endEntrega);
		params.put("FORMA_PGTO", ab38 != null ? ab38.getAb38descr() : null);
		params.put("PARCELAS", parcelas);
		params.put("TAB_PRECO_CODIGO", ab60 != null ? ab60.getAb60codigo() : null);
		params.put("TAB_PRECO_DESCR", ab60 != null ? ab60.getAb60descr() : null);
		params.put("IDENT_VDA", identVda);

		params.put("ENTIDADE_TELA_CODIGO", entidadeTela.getAb80codigo());
		params.put("ENTIDADE_TELA_RS", entidadeTela.getAa80().getAa80nome());
		params.put("ENTIDADE_TELA_NA", entidadeTela.getAa80().getAa80na());
		params.put("ENTIDADE_TELA_ENDERECO", entidadeTela.getAa80().getAa80endereco());
		params.put("ENTIDADE_TELA_NUMERO", entidadeTela.getAa80().getAa80numero());
		params.put("ENTIDADE_TELA_COMPLEM", entidadeTela.getAa80().getAa80complem());
		params.put("ENTIDADE_TELA_BAIRRO", entidadeTela.getAa80().getAa80bairro());
		params.put("ENTIDADE_TELA_MUNICIPIO", entidadeTela.getAa80().getAa601() != null ? entidadeTela.getAa80().getAa601().getAa601nome() : null);
		params.put("ENTIDADE_TELA_CEP", entidadeTela.getAa80().getAa62ByAa80cep() != null ? entidadeTela.getAa80().getAa62ByAa80cep().getAa62cep() : null);
		params.put("ENTIDADE_TELA_DDD", entidadeTela.getAa80().getAa80ddd());
		params.put("ENTIDADE_TELA_FONE", entidadeTela.getAa80().getAa80fone());
		params.put("ENTIDADE_TELA_UF",  entidadeTela.getAa80().getAa601() != null ? entidadeTela.getAa80().getAa601().getAa60().getAa60uf() : null);

		params.put("UN_TELA_CODIGO", un.getAb36codigo());
		params.put("UN_TELA_DESCRICAO", un.getAb36descr());

		params.put("CC_TELA_CODIGO", cc != null ? cc.getAb20codigo() : null);
		params.put("CC_TELA_NOME", cc != null ? cc.getAb20nome() : null);

		params.put("DATA_IMPRESSAO", new Date());

		// Totals of the item columns, built up in the loop below.
		Decimal somaQt = new Decimal(0);
		Decimal somaUnit = new Decimal(0);
		Decimal somaBruto = new Decimal(0);
		Decimal somaDesc = new Decimal(0);
		Decimal somaAcresc = new Decimal(0);
		Decimal somaLiq = new Decimal(0);

		MultiMap mmItens = new MultiMap("seq, lct, data, comanda, mps, codigo, reduzido, ean, livre, na, descricao, umf, umv, umu, formula_composicao, qt, unit, totalbruto, desc, acresc, totalliq, codigo_cc, nome_cc, codigo_nat, nome_nat, local, codigo_elemento, descricao_elemento, codigo_un, descricao_un, codigo_ncm, nome_ncm, legenda_ncm, sce, obs_item");
		int col = 0;
		for (Db10 db10 : listLctos) {
			mmItens.addRow();

			// Sequence numbers start at 1 while the row index starts at 0.
			mmItens.setValueAt(Integer.valueOf(col+1), col, "seq");
			mmItens.setValueAt(db10.getDb10lct(), col, "lct");
			mmItens.setValueAt(db10.getDb10data(), col, "data");
			mmItens.setValueAt(db10.getDb10cmd(), col, "comanda");

			Ab50 ab50 = db10.getAb50();

			// ab50mps 0 prints as M, 1 as P, and any other value as S.
			mmItens.setValueAt(ab50.getAb50mps().equals(Integer.valueOf(0)) ? "M" : ab50.getAb50mps().equals(Integer.valueOf(1)) ? "P" : "S", col, "mps");
			mmItens.setValueAt(ab50.getAb50codigo(), col, "codigo");
			mmItens.setValueAt(ab50.getAb50reduzido(), col, "reduzido");
			mmItens.setValueAt(ab50.getAb50ean(), col, "ean");
			mmItens.setValueAt(ab50.getAb50livre(), col, "livre");
			mmItens.setValueAt(ab50.getAa50().getAa50na(), col, "na");
			mmItens.setValueAt(ab50.getAa50().getAa50descr(), col, "descricao");
			mmItens.setValueAt(ab50.getAb50umf(), col, "umf");
			mmItens.setValueAt(ab50.getAb50umu(), col, "umu");
			mmItens.setValueAt(ab50.getAb50umv(), col, "umv");
			mmItens.setValueAt(db10.getDb10formula(), col, "formula_composicao");

			Decimal qt = db10.getDb10qt();
			Decimal unit = db10.getDb10unit();
			Decimal desc = db10.getDb10desc();
			Decimal acrescItem = db10.getDb10acresc();
			Decimal totalBruto2 = db10.getDb10total();
			// Net total is gross minus discount plus surcharge; for example 10.00 − 1.00 + 0.50 =
			// 9.50.
			Decimal totalLiq = totalBruto2.subtract(desc).sum(acrescItem);

			mmItens.setValueAt(qt, col, "qt");
			mmItens.setValueAt(unit, col, "unit");
			mmItens.setValueAt(desc, col, "desc");
			mmItens.setValueAt(acrescItem, col, "acresc");
			mmItens.setValueAt(totalBruto2, col, "totalbruto");
			mmItens.setValueAt(totalLiq, col, "totalliq");

			somaQt = somaQt.sum(qt);
			// Unit prices are simply added together, not weighted by quantity.
			somaUnit = somaUnit.sum(unit);
			somaDesc = somaDesc.sum(desc);
			somaAcresc = somaAcresc.sum(acrescItem);
			somaBruto = somaBruto.sum(totalBruto2);
			somaLiq = somaLiq.sum(totalLiq);

			Ab20 ab20 = db10.getAb20();

			mmItens.setValueAt(ab20 != null ? ab20.getAb20codigo() : null, col, "codigo_cc");
			mmItens.setValueAt(ab20 != null ? ab20.getAb20nome() : null, col, "nome_cc");

			Ab40 ab40 = db10.getAb40();

			mmItens.setValueAt(ab40 != null ? ab40.getAb40codigo() : null, col, "codigo_nat");
			mmItens.setValueAt(ab40 != null ? ab40.getAb40nome() : null, col, "nome_nat");

			Ab19 ab19 = db10.getAb19();

			mmItens.setValueAt(ab19 != null ? ab19.getAb19codigo() : null, col, "local");

			Ab37 ab37 = db10.getAb37();

			mmItens.setValueAt(ab37 != null ? ab37.getAb37codigo() : null, col, "codigo_elemento");
			mmItens.setValueAt(ab37 != null ? ab37.getAb37descr() : null, col, "descricao_elemento");

			Ab36 ab36 = db10.getAb36();

			mmItens.setValueAt(ab36 != null ? ab36.getAb36codigo() : null, col, "codigo_un");
			mmItens.setValueAt(ab36 != null ? ab36.getAb36descr() : null, col, "descricao_un");

			Ab10 ab10 = ab50.getAb10();

			mmItens.setValueAt(ab10 != null ? ab10.getAb10codigo() : null, col, "codigo_ncm");
			mmItens.setValueAt(ab10 != null ? ab10.getAb10nome() : null, col, "nome_ncm");
			mmItens.setValueAt(ab10 != null ? ab10.getAb10legenda() : null, col, "legenda_ncm");
			mmItens.setValueAt(db10.getDb10sce(), col, "sce");
			mmItens.setValueAt(db10.getDb10obs3(), col, "obs_item");

			col++;
		}

		// col now equals the number of entries, which is the item count printed.
		params.put("TOTAL_ITENS", Integer.valueOf(col));
		params.put("SOMA_QT", somaQt);
		params.put("SOMA_UNIT", somaUnit);
		params.put("SOMA_DESC", somaDesc);
		params.put("SOMA_ACRESC", somaAcresc);
		params.put("SOMA_TOTALBRUTO", somaBruto);
		params.put("SOMA_TOTALLIQ", somaLiq);

		MultiMapDataSet dsItens = new MultiMapDataSet(mmItens);

		// These are the totals shown on screen, passed in by the caller; they are not recomputed
		// from the items.
		params.put("TELA_TOTAL", totalBruto);
		params.put("TELA_ACRESCIMO", acresc);
		params.put("TELA_DESCONTO", desconto);
		params.put("TELA_LIQUIDO", total);
		params.put("TELA_PERCDESC", percDesc);
		params.put("TELA_PERCACRESC", percAcresc);
		params.put("TELA_DEPOSITO", deposito);

		// Type 1 is the receipt layout: it adds receipt number, change, difference, a subreport
		// folder and two payment data sources.
		if (tipoImp == 1) {
			params.put("NUMERO_RECIBO", numRecibo);
			params.put("TELA_TROCO", troco);
			params.put("TELA_DIFERENCA", diferenca);

			// Subreports are looked up in the folder that holds the main report file, with a
			// trailing separator.
			params.put("SUBREPORT_DIR", arquivo.getAbsoluteFile().getParentFile().getCanonicalPath() + File.separator);

			Map mapTotais = null;
			// Adds up payment rows by description; for example Cash 10, Card 20, Cash 5 gives Cash
			// 15 and Card 20.
			if ((mmFormas != null) && (mmFormas.size() > 0)) {
				mapTotais = new HashMap();
				for (int r = 0; r < mmFormas.size(); r++) {
					String descrFormaPgto = mmFormas.getValorString(r, "descrFormaPgto");
					Decimal dVlrFormaPgto = mmFormas.getValorDecimal(r, "valor");
					Decimal dVlrTotalFormaPgto = new Decimal(0);
					if (mapTotais.containsKey(descrFormaPgto)) {
						dVlrTotalFormaPgto = ((Decimal)mapTotais.get(descrFormaPgto)).sum(dVlrFormaPgto);
					} else {
						dVlrTotalFormaPgto = dVlrFormaPgto;
					}
					mapTotais.put(descrFormaPgto, dVlrTotalFormaPgto);
				}
			}

			MultiMap mmFormasPgto = new MultiMap("forma, valor");
			if ((mapTotais != null) && (mapTotais.size() > 0)) {
				int rowAux = 0;
				// HashMap order is unspecified, so the printed order of the grouped payment rows
				// can vary.
				for (Iterator iterator = mapTotais.keySet().iterator(); iterator.hasNext();) {
					String formaPgto = (String)iterator.next();
					Decimal iVlrTotal = (Decimal)mapTotais.get(formaPgto);

					mmFormasPgto.addRow();
					mmFormasPgto.setValueAt(formaPgto, rowAux, "forma");
					mmFormasPgto.setValueAt(iVlrTotal, rowAux, "valor");
					rowAux++;
				}
			}

			MultiMapDataSet dsFormasPgto = new MultiMapDataSet(mmFormasPgto);
			params.put("DS_FORMASPAGTO", new MultitecDataSource(dsFormasPgto, getControleThread()));

			MultiMap mmFormasPgtoDet = new MultiMap("seq, forma, valor, parcela, vencimento, vlrparcela");
			int row = 0;
			// Detail rows: one per instalment, or one row with empty instalment fields when a
			// payment has no instalment plan.
			if ((mmFormas != null) && (mmFormas.size() > 0)) {
				for (int r = 0; r < mmFormas.size(); r++) {
					String descrFormaPgto = mmFormas.getValorString(r, "descrFormaPgto");
					Decimal dVlrFormaPgto = mmFormas.getValorDecimal(r, "valor");

					MultiMap mmParcelamento = (MultiMap)mmFormas.getValueAt(r, "mapParcelamento");
					if ((mmParcelamento != null) && (mmParcelamento.size() > 0)) {
						int nParcela = 0;
						for (int p = 0; p < mmParcelamento.size(); p++) {
							// Instalment numbers restart at 1 for each payment row.
							nParcela++;
							Date dDtVencimento = mmParcelamento.getValorDate(p, "dtVctoNominal");
							Decimal dVlrParcela = mmParcelamento.getValorDecimal(p, "vlrParcela");

							mmFormasPgtoDet.addRow(Integer.valueOf(row), descrFormaPgto, dVlrFormaPgto, Integer.valueOf(nParcela), dDtVencimento, dVlrParcela);
						}
					} else {
						mmFormasPgtoDet.addRow(Integer.valueOf(row), descrFormaPgto, dVlrFormaPgto, null, null, null);
					}
					// seq is the 0-based index of the payment row, so all instalments of one
					// payment share the same seq.
					row++;
				}
			}

			MultiMapDataSet dsFormasPgtoDet = new MultiMapDataSet(mmFormasPgtoDet);
			params.put("DS_FORMASPAGTO_DET", new MultitecDataSource(dsFormasPgtoDet, getControleThread()));
		}

		// The item rows are the report's main data source; both data sources use this process's
		// thread control.
		return 	JasperFillManager.fillReport(report, params, new MultitecDataSource(dsItens, super.getControleThread()));
	}

	/**
	 * Converts each entity to its id with getValorId, passing null when the entity is null.
	 */
	public Decimal obterPrecoItem(Ab60 ab60, Ab31 ab31, Ab50 ab50) {
		return obterPrecoItem(ab60 != null ? ab60.getValorId() : null, ab31 != null ? ab31.getValorId() : null, ab50 != null ? ab50.getValorId() : null);
	}

	public Decimal obterPrecoItem(Long ab60Id, Long ab31Id, Long ab50Id) {
		try {
			// Asks Ea01BO for price data dated today with fixed flags and zero amounts. Only
			// precoUnit from the first result row is used, and the price is 0 when no row comes
			// back.
			MultiMap mm = ProcessoMultitec.factory.getEa01BO().obterPrecoUnitarioTaxaComissao(Integer.valueOf(1), Integer.valueOf(1), new Date(), null, ab50Id, new Decimal(0), ab60Id, ab31Id, new Decimal(0), new Decimal(0), null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
			Decimal precoUnitario = new Decimal(0);
			if ((mm != null) && (mm.size() > 0)) {
				precoUnitario = mm.getValorDecimal(0, "precoUnit");
			}
			return precoUnitario;
		} catch (ValidacaoException e) {
			// The missing-item message is replaced with this class's wording; any other validation
			// error is rethrown unchanged.
			if (e.getMessage().contains("Não existe o item na tabela de preço informada")) {
				throw new ValidacaoException("Não foi encontrado o item na tabela de preço informada.");
			}
			throw e;
		} catch (Exception e) {
			// Non-validation errors are wrapped together with their cause.
			throw new MultitecRuntimeException("Erro ao obter preço do item.", e);
		}
	}

	/**
	 * Entity overload of obterPrecosItem; null entities become null ids.
	 */
	public MultiMap obterPrecosItem(Ab60 ab60, Ab31 ab31, Ab50 ab50) {
		return obterPrecosItem(ab60 != null ? ab60.getValorId() : null, ab31 != null ? ab31.getValorId() : null, ab50 != null ? ab50.getValorId() : null);
	}

	/**
	 * Same lookup and error handling as obterPrecoItem, but returns every row and column of the
	 * result instead of only the first unit price.
	 */
	public MultiMap obterPrecosItem(Long ab60Id, Long ab31Id, Long ab50Id) {
		try {
			return ProcessoMultitec.factory.getEa01BO().obterPrecoUnitarioTaxaComissao(Integer.valueOf(1), Integer.valueOf(1), new Date(), null, ab50Id, new Decimal(0), ab60Id, ab31Id, new Decimal(0), new Decimal(0), null, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
		} catch (ValidacaoException e) {
			if (e.getMessage().contains("Não existe o item na tabela de preço informada")) {
				throw new ValidacaoException("Não foi encontrado o item na tabela de preço informada.");
			}
			throw e;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao obter preço do item.", e);
		}
	}

	/**
	 * Moves every given launch to a business unit picked by pwUnOrcamento. The chosen unit is
	 * flagged in use with updateSetarEmUso before the transaction opens. The finally block sets it
	 * back to 0 only when the move did not complete, once a unit was found.
	 */
	public Ab36 transformarVendaEmOrcamento(List<Db10> listLctosVenda, Long idUnitOld, ParametrosWhere pwUnOrcamento)
			throws Exception {
		Ab36DAO dAo = RootDAO.factory.getAb36DAO();
		Long idUnNew = null;
		Transaction trans = null;
		boolean concluido = false;
		try {
			Db10DAO db10DAO = RootDAO.factory.getDb10DAO();

			// An id of null means no unit matched pwUnOrcamento, so no flag is changed and
			// validation fails.
			idUnNew = dAo.findIdByParametrosWhere(pwUnOrcamento);
			if (idUnNew == null) {
				throw new ValidacaoException("Não foi encontrada unidade de negócio disponível para orçamento.");
			}

			// This flag is set outside the transaction, so a rollback does not undo it; the
			// finally block below covers that.
			dAo.updateSetarEmUso(idUnNew, 1);
			Ab36 ab36 = dAo.get(idUnNew, false);
			trans = super.openTransaction();
			trans.beginTransaction();

			for (Db10 db10 : listLctosVenda) {
				db10.setAb36(ab36);
				db10DAO.saveOrUpdate(db10);
			}

			if (idUnitOld != null) {
				// The old unit stays flagged 1 while isLctosByIdUN still finds entries for it, and
				// is set to 0 once it has none.
				dAo.updateSetarEmUso(idUnitOld, db10DAO.isLctosByIdUN(idUnitOld, null, 1) ? 1 : 0);
			}
			RootDAO.commit(trans);
			// Set only after the commit succeeds, so any exception before this point lets finally
			// clear the new unit's flag.
			concluido = true;

			return ab36;
		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
			if (idUnNew != null && !concluido)
				dAo.updateSetarEmUso(idUnNew, 0);
		}
	}
}

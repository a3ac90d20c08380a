/*
 * Builds one Ea01 document for each contract in the given map and links it back to its Da30
 * through a Da304, all inside a single transaction. gerarDocumentos first loads seven numeric
 * parameters, which pick value slots on the item. It then walks the contract keys in sorted order.
 * For each Da30 it splits a quantity of 1 across the Da3031 values and fills an Ea01 with one
 * Ea011 item, one Ea012 and one Ea013 parcel. It then runs the Ea01BO calculation, numbering,
 * validation and recording steps and saves the Da30. Nothing is committed until the last contract
 * is done, and any exception rolls back every contract processed so far.
 */
package sam.business.scf;

import java.sql.Time;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.business.kernel.RetornoConsistencia;
import sam.business.scv.Ea01BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab05DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da304DAO;
import sam.dao.scf.Da30DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab40;
import cadastro.Ab50;
import cadastro.Ab80;
import sam.vo.scf.Da30;
import sam.vo.scf.Da303;
import sam.vo.scf.Da3031;
import sam.vo.scf.Da304;
import sam.vo.srf.DocVarConsist;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.vo.srf.Ea05;

public class SCF5015BO extends ProcessoMultitec {

	/**
	 * DAOs taken from RootDAO.factory once per instance and reused for every contract in a run;
	 * ab01Dao serves only the parameter lookups at the start of gerarDocumentos.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab05DAO ab05Dao = RootDAO.factory.getAb05DAO();
	private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
	private Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Da30DAO da30Dao = RootDAO.factory.getDa30DAO();
	private Da304DAO da304Dao = RootDAO.factory.getDa304DAO();

	/**
	 * Expects each key of documentos to carry "da30", "valor", "novoVcto" and optionally "obs",
	 * "serie" and "num"; primeiroVcto becomes the emission and entry/exit date of every generated
	 * document.
	 */
	public void gerarDocumentos(MultiKeyMap documentos, Date primeiroVcto) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {

			// ea01BO receives this process's thread control so the item, totalling, accounting and
			// recording steps run under the same controller as the cancellation checks here.
			SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			ea01BO.setControleThread(this.getControleThread());

			// The transaction is opened before input validation, so even an empty map reaches the
			// catch and finally blocks and the session is always closed.
			transaction = super.openTransaction();
			transaction.beginTransaction();

			if (documentos == null || documentos.size() == 0)
				throw new ValidacaoException("Nenhum contrato foi informado.");

			if (super.isCancelado())
				throw new ThreadCanceladaException();

			super.setMensagem("Gerando Documentos");

			// Each of these seven parameters is read as a Decimal and later used through intValue
			// as an index into the Ea011 value slots. A missing one stops the run with
			// ValidacaoException before any contract is touched.
			Decimal campoQtdeFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (campoQtdeFat == null)
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");

			Decimal campoDocQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (campoDocQtde == null)
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");

			Decimal campoQtdeSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (campoQtdeSce == null)
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

			Decimal campoDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (campoDocUnit == null)
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

			Decimal campoDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (campoDocTotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");

			Decimal campoTotalGeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			if (campoTotalGeral == null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

			Decimal campoTotalCont = ab01Dao.findOneDecimalByCcp("CAMPOTOTALCONT", "SCF");
			if (campoTotalCont == null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALCONT - SCF não encontrado.");

			// Copying the keys into a TreeSet makes the processing order follow the keys' natural
			// ordering, so the keys must be mutually comparable; document numbers are then drawn
			// in that order.
			TreeSet contratos = new TreeSet();
			contratos.addAll(documentos.keySet());

			for (Object keyContrato : contratos) {

				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// The Da30 stored under "da30" is dereferenced at once, so every key must carry
				// one.
				Da30 da30 = (Da30) documentos.getValueAt(keyContrato, "da30");
				super.setMensagem("Gerando documentos para o contrato: " + da30.getDa30codigo());

				// valor is both the divisor for the cost-center split below and the unit and total
				// value written into the item and the parcel.
				Decimal valor = documentos.getValorDecimal(keyContrato, "valor");

				// idx is the row in itens, rel counts Da303s from 1 and total accumulates the
				// quantities already assigned, so the last allocation can take whatever remains of
				// qtdeItem.
				int idx = 0;
				int rel = 1;
				// The document always carries a single item of quantity 1, and the allocations
				// below split that 1 in proportion to each Da3031 value.
				Decimal qtdeItem = new Decimal(1);
				Decimal total = new Decimal(0);

				// Each row pairs an Ab20 with an Ab40 and the fraction of the item quantity they
				// receive.
				MultiMap itens = new MultiMap("ab20, ab40, qtde");

				for (Da303 da303 : da30.getDa303s()) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();

					// inat counts the Da3031s of the current Da303 from 1, so it can be compared
					// with that list's size to spot the final allocation.
					int inat = 1;
					Ab20 ab20 = da303.getAb20();

					for (Da3031 da3031 : da303.getDa3031s()) {

						if (super.isCancelado())
							throw new ThreadCanceladaException();

						Ab40 ab40 = da3031.getAb40();
						Decimal valorNat = da3031.getDa3031valor();
						Decimal qtdeNat = new Decimal(0);

						// Only the final Da3031 of the final Da303 takes the remainder, so the
						// fractions sum to exactly qtdeItem despite rounding. Example with valor
						// 300 and values 100 and 200 in one Da303: the first gets 100/300 =
						// 0.333333 (6 places), the second gets 1 - 0.333333 = 0.666667, and the
						// total is 1.
						if (rel == da30.getDa303s().size() && inat == da303.getDa3031s().size()) {
							qtdeNat = qtdeItem.subtract(total); // "resto"
						} else {
							// Each other allocation gets valorNat / valor rounded to 6 decimals,
							// times qtdeItem.
							qtdeNat = qtdeItem.multiply(valorNat.divide(valor, Scale.ROUND_6));
						}

						itens.addRow();
						itens.setValueAt(ab20, idx, "ab20");
						itens.setValueAt(ab40, idx, "ab40");
						itens.setValueAt(qtdeNat, idx, "qtde");
						idx++;
						inat++;
						total = total.sum(qtdeNat);
					}
					rel++;
				}

				// The contract must name an Ab80; its Aa80 supplies the name, address and
				// registration data copied into Ea012 later.
				Ab80 ab80 = da30.getAb80();
				if (ab80 == null)
					throw new ValidacaoException("Entidade não encontrada no contrato " + da30.getDa30codigo() + ".");

				Aa80 aa80 = ab80.getAa80();

				// The Ab18 comes from the contract when present, otherwise from the Ab80's cpcd
				// link; without either the contract is rejected.
				Ab18 ab18 = da30.getAb18();
				if (ab18 == null)
					ab18 = ab80.getAb18ByAb80cpcd();
				if (ab18 == null)
					throw new ValidacaoException("Não foi encontrado PCD no contrato " + da30.getDa30codigo()
							+ " ou na entidade " + ab80.getAb80codigo() + ".");

				// The contract's Ab50 becomes the sole item of the document and is required.
				Ab50 ab50 = da30.getAb50();
				if (ab50 == null)
					throw new ValidacaoException("Item não encontrado no contrato " + da30.getDa30codigo() + ".");

				// DOCUMENTO ----------------------------------------------------------------------------------------------------------------

				Ea01 ea01 = new Ea01();

				// Almost every header flag and default below is copied from the chosen Ab18, so
				// its configuration decides how the document is classified and which later blocks
				// run.
				ea01.setAb18(ab18);
				ea01.setEa01oper(ab18.getAb18oper());
				ea01.setEa01tipooper(ab18.getAb18tipooper());
				Ab15 ab15 = ab18.getAb15ByAb18doctipo();
				ea01.setAb15ByEa01tipo(ab15);
				ea01.setEa01obs1(documentos.getValorString(keyContrato, "obs"));

				String serie = documentos.getValorString(keyContrato, "serie");
				// A "serie" given in the map overrides the default serie of the Ab18's document
				// type Ab15.
				ea01.setEa01serie(serie == null ? ab15.getAb15serie() : serie);
				ea01.setEa01subserie(null);

				// Emission date and entry/exit date both take primeiroVcto, while the hours take
				// the current clock time.
				ea01.setEa01dtemis(primeiroVcto);
				ea01.setEa01hremis(new Time(new Date().getTime()));
				ea01.setEa01dtentrega(null);
				ea01.setEa01dtvctoped(null);

				// Da30tipo 0 gives emissao 0; any other value gives 1.
				ea01.setEa01emissao(da30.getDa30tipo().intValue() == 0 ? 0 : 1);
				ea01.setEa01dtes(primeiroVcto);
				ea01.setEa01hres(new Time(new Date().getTime()));
				ea01.setEa01cfop(
						ab18.getAb13ByAb18cfop() == null ? null : ab18.getAb13ByAb18cfop().getAb13codigo());

				// The description of the Ab18's natoper Ab19 is cut to its first 50 characters, so
				// a 62-character description keeps characters 0 to 49; with no natoper the field
				// is null.
				ea01.setEa01natoper(ab18.getAb19ByAb18natoper() == null ? null
						: ab18.getAb19ByAb18natoper().getAb19descr().length() <= 50
								? ab18.getAb19ByAb18natoper().getAb19descr()
								: ab18.getAb19ByAb18natoper().getAb19descr().substring(0, 50));

				ea01.setAb80ByEa01ent(ab80);
				// tipoent is the inverse of tipooper: tipooper 0 gives 1, and anything else gives
				// 0.
				ea01.setEa01tipoent(ea01.getEa01tipooper().intValue() == 0 ? 1 : 0);
				// alc comes from the Aa601 of the entity's Aa80, or 0 when the Aa80 has none.
				ea01.setEa01alc(aa80.getAa601() == null ? 0 : aa80.getAa601().getAa601alc().intValue());
				ea01.setEa01iest(null);

				// No representatives are assigned, and all five commission rates start at zero.
				ea01.setAb80ByEa01rep0(null);
				ea01.setAb80ByEa01rep1(null);
				ea01.setAb80ByEa01rep2(null);
				ea01.setAb80ByEa01rep3(null);
				ea01.setAb80ByEa01rep4(null);
				ea01.setEa01txcomis0(new Decimal(0));
				ea01.setEa01txcomis1(new Decimal(0));
				ea01.setEa01txcomis2(new Decimal(0));
				ea01.setEa01txcomis3(new Decimal(0));
				ea01.setEa01txcomis4(new Decimal(0));

				ea01.setAb60(null);
				ea01.setAb31(null);
				ea01.setAb15ByEa01viapgto(ab18.getAb15ByAb18viapgto());
				ea01.setAb14(ab18.getAb14());
				ea01.setAb19ByEa01sitdoc(ab18.getAb19ByAb18sitdoc());

				ea01.setEa01atrelnum(0);
				// Approval and unblock dates are set to the moment of generation.
				ea01.setEa01aprovdata(new Date());
				ea01.setEa01dtdesbloq(new Date());
				ea01.setEa01idmemis(0);
				ea01.setEa01sce(ab18.getAb18sce());
				ea01.setEa01codconsumo(0);
				ea01.setEa01marca(ab18.getAb18marca());
				ea01.setEa01numero(ab18.getAb18numero());
				ea01.setEa01especie(ab18.getAb18especie());
				ea01.setEa01ecfserie("0");
				ea01.setEa01ecfcaixa(0);
				ea01.setEa01ecfmod(null);
				ea01.setEa01tpcte(0);
				ea01.setEa01cancpedido(0);

				// Company, change date, user and level are taken from the running session's system
				// variables.
				ea01.setAa65(this.getVariaveisDoSistema()
						.getEmpresaCentralizadora(ea01.getNomeEmpCentralizadora()));
				ea01.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				ea01.setAa30ByEa01dn(this.getVariaveisDoSistema().getUsuarioLogado());
				ea01.setEa01nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

				// These flags also drive the blocks later in this loop: sgc gates accounting, slf
				// gates the fiscal entry and ls gates Ea05.
				ea01.setEa01imprdtes(ab18.getAb18imprdtes());
				ea01.setEa01emisdoc(ab18.getAb18emisdoc());
				ea01.setEa01emisfat(ab18.getAb18emisfat());
				ea01.setEa01emisoe(ab18.getAb18emisoe());
				ea01.setEa01emisrot(ab18.getAb18emisrot());
				ea01.setEa01ls(ab18.getAb18ls());
				ea01.setEa01fci(ab18.getAb18fci());
				ea01.setEa01slf(ab18.getAb18slf());
				ea01.setEa01scf(ab18.getAb18scf());
				ea01.setEa01scc(ab18.getAb18scc());
				ea01.setEa01sgc(ab18.getAb18sgc());
				ea01.setEa01si(ab18.getAb18si());
				ea01.setEa01pedatend(0);
				ea01.setEa01nfp(ab18.getAb18nfp());
				ea01.setEa01sgtir(ab18.getAb18sgtir());
				ea01.setEa01validnfe(0);
				ea01.setEa01totalret(new Decimal(0));
				ea01.setEa01cfop(ab18.getAb13ByAb18cfop() != null ? ab18.getAb13ByAb18cfop().getAb13codigo() : null);

				// ITENS ----------------------------------------------------------------------------------------------------------

				Ea011 ea011 = new Ea011();

				// The single item is always sequence 1.
				ea011.setEa011seq(1);

				// Description, complement and spec come from the Ab50's Aa50, and the units of
				// measure come from the Ab50 itself.
				Aa50 aa50 = ab50.getAa50();
				ea011.setAb50(ab50);
				ea011.setEa011descr(aa50.getAa50descr());
				ea011.setEa011complem(aa50.getAa50complem());
				ea011.setEa011espec(aa50.getAa50espec());
				ea011.setEa011umf(ab50.getAb50umf());
				ea011.setEa011umv(ab50.getAb50umv());
				ea011.setEa011umc(null);

				ea011.setEa011umu(ab50.getAb50umu());
				ea011.setEa011umt(ab50.getAb50umt());
				ea011.setAb54(ab18.getAb54ByAb18stat());
				ea011.setAb19ByEa011local(ab18.getAb19ByAb18local());
				ea011.setEa011lote(ab18.getAb18lote());
				ea011.setEa011serie(ab18.getAb18serie());
				ea011.setEa011ti(0);
				ea011.setEa011num(0);
				ea011.setEa011dtentrega(null);
				ea011.setEa011dtfabric(null);
				ea011.setEa011dtvalid(null);
				ea011.setEa011ci(ab18.getAb18ci());
				ea011.setAb10(ab50.getAb10());
				// The Ab50's own codenqlegal wins; otherwise it falls back to its Ab10's, or null
				// when there is no Ab10.
				ea011.setEa011codenqlegal(ab50.getAb50codenqlegal() != null ? ab50.getAb50codenqlegal()
						: (ab50.getAb10() != null ? ab50.getAb10().getAb10codenqlegal() : null));
				ea011.setAb55(ab50.getAb55());

				// The tax-code Ab19 is looked up with kind 7 under the concatenation of the Ab50's
				// csta and the Ab18 cstb code, e.g. "1" and "20" give key "120"; it is left unset
				// when either part is missing.
				if (ab50.getAb50csta() != null && ab18.getAb19ByAb18cstb() != null)
					ea011.setAb19ByEa011csticms(ab19Dao.findByUniqueKey(7, ab50.getAb50csta().toString() + ab18.getAb19ByAb18cstb().getAb19codigo().toString()));

				ea011.setAb19ByEa011cstipi(ab18.getAb19ByAb18cstipi());
				ea011.setAb19ByEa011cstpis(ab18.getAb19ByAb18cstpis());
				ea011.setAb19ByEa011cstcofins(ab18.getAb19ByAb18cstcofins());

				// Same concatenated kind-7 lookup as above, using the Ab18 csosnb code instead of
				// cstb.
				if (ab50.getAb50csta() != null && ab18.getAb19ByAb18csosnb() != null)
					ea011.setAb19ByEa011csosn(ab19Dao.findByUniqueKey(7,
						ab50.getAb50csta().toString() + ab18.getAb19ByAb18csosnb().getAb19codigo().toString()));

				ea011.setAb19ByEa011codbccred(ab18.getAb19ByAb18codbccred());
				ea011.setEa011origemcred(ab18.getAb18origemcred());

				ea011.setEa011clasreceita(ab18.getAb18clasreceita());
				ea011.setEa011motdeso(ab18.getAb18motdeso());

				ea011.setAb13(ab18.getAb13ByAb18cfop());
				ea011.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());
				ea011.setEa011txcomis0(new Decimal(0));
				ea011.setEa011txcomis1(new Decimal(0));
				ea011.setEa011txcomis2(new Decimal(0));
				ea011.setEa011txcomis3(new Decimal(0));
				ea011.setEa011txcomis4(new Decimal(0));
				ea011.setEa011formula(ab18.getAb18formula());
				ea011.setBa011(null);
				ea011.setEa011pedcli(null);
				// The header-level Ab20/Ab40 of the item are the first allocation row, or null
				// when the contract has no Da3031s.
				ea011.setEa011soma(1);

				ea011.setEa011codtribiss(ab50.getAb50codtribiss());
				ea011.setEa011indiciss(ab50.getAb50indiciss());
				ea011.setEa011incentivo(ab50.getAb50incentivo());
				// With one allocation this pair is the whole split; with several, the Ea0114 rows
				// below carry the detail.
				ea011.setAb20(itens.size() > 0 ? (Ab20) itens.getValueAt(0, "ab20") : null);
				ea011.setAb40(itens.size() > 0 ? (Ab40) itens.getValueAt(0, "ab40") : null);
				ea011.setEa011pedcli(null);
				ea011.setAb36(da30.getAb36());
				ea011.setAb16(ab18.getAb16ByAb18pccd());
				ea011.setAb17(ab18.getAb17ByAb18pfcd());
				ea011.setEa011codif(null);
				ea011.setEa011tanque(null);
				ea011.setEa01ByEa011docult(null);
				// The message text is the description of the Ab50's message Ab19, when one is
				// linked.
				ea011.setEa011msg(ab50.getAb19ByAb50msg() != null ? ab50.getAb19ByAb50msg().getAb19descr() : null);
				ea011.setEa011precomax(new Decimal(0));
				ea011.setEa011precomin(new Decimal(0));
				ea011.setEa011totecf(null);
				ea011.setEa011aliqecf(null);
				ea011.setEa011itematend(0);
				ea011.setEa011indescala(0);

				// zera tdo os campos ref a itens para poder calcular valores
				for (int i = 0; i < 130; i++)
					ea011.setValor(i, new Decimal(0));

				// seta na ea011 os campos ligados aos valores dos itens de acordo com o parâmetro
				ea011.setValor(campoQtdeFat.intValue(), qtdeItem);
				ea011.setValor(campoDocQtde.intValue(), qtdeItem);
				ea011.setValor(campoQtdeSce.intValue(), qtdeItem);
				ea011.setValor(campoDocUnit.intValue(), valor);
				ea011.setValor(campoDocTotal.intValue(), valor);
				ea011.setValor(campoTotalCont.intValue(), valor);
				ea011.setValor(campoTotalGeral.intValue(), valor);

				// fazer Calculos Itens
				ea01BO.calcularItens(ea011, ab18, ab80, null, null, null, null, new Date(), null, null, null,
						null, null, null, null, new Decimal(0), new Decimal(0), new Decimal(0),
						new Decimal(0), new Decimal(0), null, null, null, ab80.getAa601ByAb80cemunicipio(),
						null, "SCF5015");

				// zera os campos da ea011 com valor menor ou igual a -1
				for (int i = 0; i < 130; i++) {
					// After calcularItens, any slot at or below -1 is reset to zero before the
					// item is totalled.
					Decimal val = ea011.getValor(i);
					if (val.compareTo(-1.0) <= 0)
						val = new Decimal(0);
					ea011.setValor(i, val);
				}

				// ITENS RATEIOS CC ----------------------------------------------------------------------------------------------------------------

				if (itens.size() > 1) {
					// Ea0114 rows are written only when there are at least two allocations, one
					// per row of itens with sequence i + 1.
					for (int i = 0; i < itens.size(); i++) {

						// Each row reuses the Ab20, Ab40 and fraction computed in the allocation
						// loop above.
						Ab20 ab20 = (Ab20) itens.getValueAt(i, "ab20");
						Ab40 ab40 = (Ab40) itens.getValueAt(i, "ab40");
						Decimal qtdeNat = itens.getValorDecimal(i, "qtde");

						Ea0114 ea0114 = new Ea0114();

						ea0114.setAb20(ab20);
						ea0114.setAb40(ab40);
						ea0114.setEa0114qt(qtdeNat);
						ea0114.setEa0114seq(i + 1);
						// Location, status, lot, serie, Ab15, number and Ab80 are copied from the
						// finished item, so each row mirrors the item it splits.
						ea0114.setAb19(ea011.getAb19ByEa011local());
						ea0114.setAb54(ea011.getAb54());
						ea0114.setEa0114lote(ea011.getEa011lote());
						ea0114.setEa0114serie(ea011.getEa011serie());
						ea0114.setAb15(ea011.getAb15());
						ea0114.setEa0114num(ea011.getEa011num());
						ea0114.setAb80(ea011.getAb80());

						ea011.addToEa0114s(ea0114);
					}
				}

				// FIM ITENS RATEIOS CC---------------------------------------------------------------------------------------

				ea01.addToEa011s(ea011);

				// totalizar item ---------------------------------------------------------

				ea01BO.totalizarItens(ea01);

				// FIM TOTALIZAR ITEM -------------------------------------------------------------------------------------------------

				// ENDERECOS ---------------------------------------------------------------------------------------

				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// By this point the item has been totalled into the header, so the address and
				// entity data below do not affect amounts.
				Ea012 ea012 = new Ea012();

				// The "c" fields come from the Ab80's cc-prefixed collection address data.
				ea012.setEa012cendereco(ab80.getAb80ccendereco());
				ea012.setEa012ccomplem(ab80.getAb80cccomplem());
				ea012.setEa012cnumero(ab80.getAb80ccnumero());
				ea012.setEa012cbairro(ab80.getAb80ccbairro());
				ea012.setAa601ByEa012cmunicipio(ab80.getAa601ByAb80ccmunicipio());
				ea012.setEa012ccp(ab80.getAb80cccp());
				ea012.setAa62ByEa012ccep(ab80.getAa62ByAb80cccep());
				ea012.setAb80ByEa012despacho(null);
				ea012.setEa012dtdespacho(null);
				ea012.setEa012despfrete(0);
				ea012.setEa012despfretered(0);
				ea012.setEa012motorista(null);
				ea012.setEa012cpfmotorista(null);
				ea012.setEa012temp(new Decimal(0));
				ea012.setEa012modfrete(0);

				// The "e" fields come from the Ab80's delivery address, including its ni, ti and
				// ie.
				ea012.setEa012eendereco(ab80.getAb80ceendereco());
				ea012.setEa012ecomplem(ab80.getAb80cecomplem());
				ea012.setEa012enumero(ab80.getAb80cenumero());
				ea012.setEa012ebairro(ab80.getAb80cebairro());
				ea012.setAa601ByEa012emunicipio(ab80.getAa601ByAb80cemunicipio());
				ea012.setEa012ecp(ab80.getAb80cecp());
				ea012.setAa62ByEa012ecep(ab80.getAa62ByAb80cecep());
				ea012.setEa012eni(ab80.getAb80ceni());
				ea012.setEa012eti(ab80.getAb80ceti());
				ea012.setEa012eie(ab80.getAb80ceie());
				ea012.setEa012sti(0);

				// Code comes from Ab80; name, registration, contact and main address come from its
				// Aa80.
				ea012.setEa012codigo(ab80.getAb80codigo());
				ea012.setEa012nome(aa80.getAa80nome());
				ea012.setAa66(aa80.getAa66());
				ea012.setAa64ByEa012regiao(aa80.getAa64());
				ea012.setAa62ByEa012cep(aa80.getAa62ByAa80cep());
				ea012.setEa012endereco(aa80.getAa80endereco());
				ea012.setEa012complem(aa80.getAa80complem());
				ea012.setEa012numero(aa80.getAa80numero());
				ea012.setEa012bairro(aa80.getAa80bairro());
				ea012.setAa601ByEa012municipio(aa80.getAa601());
				ea012.setEa012codgia(aa80.getAa601() == null ? null : aa80.getAa601().getAa601codgia());
				ea012.setEa012contribicms(aa80.getAa80contribicms());
				ea012.setEa012ddd(aa80.getAa80ddd());
				ea012.setEa012fone(aa80.getAa80fone());
				ea012.setEa012email(aa80.getAa80email());
				ea012.setEa012cp(aa80.getAa80cp());
				ea012.setEa012rg(aa80.getAa80rg());
				ea012.setEa012ti(aa80.getAa80ti());
				ea012.setEa012ni(aa80.getAa80ni());
				ea012.setEa012cei(aa80.getAa80cei());
				ea012.setEa012ie(aa80.getAa80ie());
				ea012.setEa012im(aa80.getAa80im());
				ea012.setEa012suframa(aa80.getAa80suframa());
				ea012.setEa012ean(aa80.getAa80ean());
				ea012.setEa012gia28(null);
				ea012.setEa012aquatipo(0);
				ea012.setEa012aquanav(0);
				ea012.setEa012aquaviagem(0);
				ea012.setEa012aereovoo(0);
				ea012.setEa012aereotar(0);

				ea012.setEa012reinf(0);
				ea012.setEa012tpassinante(1);

				// Final-consumer and presence indicators follow the Ab18.
				ea012.setEa012consfinal(ab18.getAb18consfinal());
				ea012.setEa012presenca(ab18.getAb18presenca());

				ea01.addToEa012s(ea012);

				// fim Enderecos ----------------------------------------------------------------------------------------------------

				// PARCELAS --------------------------------------------------------------------------------------

				Ea013 ea013 = new Ea013();
				// A single parcel is created for the whole valor, due on the contract's "novoVcto"
				// and not on primeiroVcto.
				ea013.setEa013parcela(1);
				ea013.setEa013dtvcton(documentos.getValorDate(keyContrato, "novoVcto"));
				ea013.setEa013dtvctor(documentos.getValorDate(keyContrato, "novoVcto"));
				ea013.setEa013valor(valor);
				ea013.setEa013encargos(new Decimal(0));
				ea013.setEa013juros(new Decimal(0));
				ea013.setEa013multa(new Decimal(0));
				ea013.setEa013desconto(new Decimal(0));
				ea013.setEa013docfinanc(1);
				ea013.setEa013dtlimdesc(null);
				ea013.setEa013nomevcton(null);
				ea013.setAb15(null);
				ea013.setAb80(null);
				// The parcel name is built by SCFBO for parcel 1 of 1 using the document type's
				// naming pattern.
				ea013.setEa013nomeparc(scfbo.obterNomeParcela(1, 1, ab15.getAb15nomeparc()));

				ea01.addToEa013s(ea013);

				// FIM PARCELAS -------------------------------------------------------------------------------------------------

				// Gerar centros de custo naturezas ------------------------------------------------------------------

				MultiKeyMap centrosCustoNaturezas = ea01BO.comporCentrosCustoNaturezas(ea01.getEa011s(), ab18,
						ea012.getEa012despfrete(), campoTotalGeral.intValue(), true);

				// comporCentrosCustoNaturezas is computed from the item list, keyed by Ab20 id,
				// each entry holding a "valor" and a "mapNat" of Ab40 id to Decimal; an empty or
				// null result adds no Ea015.
				if (centrosCustoNaturezas != null && centrosCustoNaturezas.size() > 0) {
					for (Object ab20 : centrosCustoNaturezas.keySet()) {

						if (super.isCancelado())
							throw new ThreadCanceladaException();

						Ea015 ea015 = new Ea015();
						// Ab20 ids are reloaded through the DAO so the Ea015 references persistent
						// entities.
						ea015.setAb20(ab20Dao.get((Long) ab20, false));
						ea015.setEa015valor(centrosCustoNaturezas.getValorDecimal(ab20, "valor"));
						Map mapNat = (Map) centrosCustoNaturezas.getValueAt(ab20, "mapNat");

						if (mapNat != null && mapNat.size() > 0) {
							// Each natureza in mapNat becomes one Ea0151 under the Ea015 of its
							// cost center.
							for (Long ab40 : (Set<Long>) mapNat.keySet()) {
								Ea0151 ea0151 = new Ea0151();
								ea0151.setAb40(ab40Dao.get(ab40, false));
								ea0151.setEa0151valor((Decimal) mapNat.get(ab40));
								ea015.addToEa0151s(ea0151);
							}
						}
						ea01.addToEa015s(ea015);
					}
				}
				// fim Gerar centros de custo naturezas

				// CONTABILIZACAO --------------------------------------------------------------------------------

				if (ab18.getAb18sgc().compareTo(0) > 0) {

					// Accounting is generated only when the Ab18 sgc flag is greater than zero.
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					super.setMensagem("Gerando Documento Contabilização");

					// Each key of the result yields one Ea03, with debit and credit Ab21 accounts
					// resolved from the ids returned and the remaining fields copied as given.
					MultiKeyMap contabilizacao = ea01BO.contabilizar(ea01, 2);

					if (contabilizacao != null && contabilizacao.size() > 0) {
						for (Object lct : contabilizacao.keySet()) {

							Integer ea03lct = contabilizacao.getValorInteger(lct, "lct");

							Ea03 ea03 = new Ea03();
							ea03.setEa03lct(ea03lct);
							ea03.setAb21ByEa03ctadeb(ab21Dao.get(contabilizacao.getValorLong(lct, "ctadeb"), false));
							ea03.setAb21ByEa03ctacred(ab21Dao.get(contabilizacao.getValorLong(lct, "ctacred"), false));
							ea03.setEa03ctacc(contabilizacao.getValorInteger(lct, "ctacc"));
							ea03.setEa03valor(contabilizacao.getValorDecimal(lct, "valor"));
							ea03.setEa03ci(contabilizacao.getValorInteger(lct, "ci"));
							ea03.setEa03hist(contabilizacao.getValorString(lct, "hist"));
							ea03.setEa03origem(contabilizacao.getValorInteger(lct, "origem"));
							ea03.setEa03slf(contabilizacao.getValorInteger(lct, "slf"));

							// mapCC splits the entry by Ab20 id; an id that no longer resolves
							// aborts the whole run with ValidacaoException.
							Map mapCC = (Map) contabilizacao.getValueAt(lct, "mapCC");
							if (mapCC != null && mapCC.size() > 0) {
								for (Long ab20 : (Set<Long>) mapCC.keySet()) {
									Ab20 ab202 = ab20Dao.get(ab20, false);
									if (ab202 == null)
										throw new ValidacaoException("Centro de custo não encontrado.");

									Ea031 ea031 = new Ea031();
									ea031.setAb20(ab202);
									ea031.setEa031valor((Decimal) mapCC.get(ab20));
									ea03.addToEa031s(ea031);
								}
							}

							ea01.addToEa03s(ea03);
						}
					}
				}
				// FIM CONTABILIZACAO --------------------------------------------------------------------------------

				// Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042 --------------------------------------------------------------------------------

				if (ab18.getAb18slf().equals(1)) {

					// The fiscal entry is produced only when the Ab18 slf flag equals 1.
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					super.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");

					MultiKeyMap lanctoFiscal = ea01BO.lancamentoFiscal(ab18.getAb18id(), ea01, ea01.getEa01emissao(),
							ea01.getEa01dtemis(), ea01.getEa01dtes());
					// Any existing Ea04 entries are cleared first, so comporLancamentoFiscal fills
					// the collection from the fresh result alone.
					if (ea01.getEa04s() != null)
						ea01.getEa04s().clear();
					ea01BO.comporLancamentoFiscal(ea01, lanctoFiscal);
				}
				// FIM Documento Lcto Ficasl - Ea04 ---------------------------------------------------------------------------------

				// Livro de Serviço - Ea05 -------------------------------------------------------------------------

				if (ab18.getAb18ls().equals(1)) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();

					super.setMensagem("Gerando Documento Livro de Serviço");

					// Ea05 rows are produced only when the Ab18 ls flag equals 1, one per row of
					// the result, keyed by the column names listed below.
					MultiMap livroServico = ea01BO.livroServico(ab18.getAb18id(), ea01);
					// Map:
					// cfps
					// tiposerv
					// tipoiss
					// serv
					// mat
					// subemp
					// bciss
					// txiss
					// iss
					// isento
					// remdev
					// obs
					// obsvalor

					if (livroServico != null && livroServico.size() > 0) {
						for (int i = 0; i < livroServico.size(); i++) {
							Ea05 ea05 = new Ea05();
							ea05.setAb19ByEa05cfps((Ab19) livroServico.getValueAt(i, "cfps"));
							ea05.setAb19ByEa05tiposerv((Ab19) livroServico.getValueAt(i, "tiposerv"));
							ea05.setEa05tipoiss(livroServico.getValorInteger(i, "tipoiss"));
							ea05.setEa05serv(livroServico.getValorDecimal(i, "serv"));
							ea05.setEa05mat(livroServico.getValorDecimal(i, "mat"));
							ea05.setEa05serv(livroServico.getValorDecimal(i, "serv"));
							ea05.setEa05subemp(livroServico.getValorDecimal(i, "subemp"));
							ea05.setEa05bciss(livroServico.getValorDecimal(i, "bciss"));
							ea05.setEa05txiss(livroServico.getValorDecimal(i, "txiss"));
							ea05.setEa05iss(livroServico.getValorDecimal(i, "iss"));
							ea05.setEa05isento(livroServico.getValorDecimal(i, "isento"));
							ea05.setEa05remdev(livroServico.getValorDecimal(i, "remdev"));
							ea05.setEa05obs(livroServico.getValorString(i, "obs"));
							ea05.setEa05obsvalor(livroServico.getValorDecimal(i, "obsvalor"));
							ea01.addToEa05s(ea05);
						}
					}
				}
				// FIM Livro de Serviço - Ea05 ----------------------------------------------------------------------------

				// número ---------------------------------------------------------------

				if (super.isCancelado())
					throw new ThreadCanceladaException();

				// Numbering happens only after every child collection is built, immediately before
				// validation and recording.
				super.setMensagem("Obtendo número para o documento...");

				// The lock on the document type's Ab15 id is taken before the next number is read,
				// so two runs cannot draw the same number.
				ea01BO.lock(ea01.getAb15ByEa01tipo().getAb15id());

				// A non-zero "num" in the map is used as given; null or 0 falls back to the next
				// number for this document type and ECF serie "0".
				Integer numero = documentos.getValorInteger(keyContrato, "num");
				if (numero == null || numero == 0) {
					numero = ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(ea01.getAb15ByEa01tipo().getAb15id(),
							ea01.getEa01ecfserie());
				}
				ea01.setEa01num(numero);

				// validação de data e manipulação do doc -----------------------------------------------------------------

				ea01BO.validarDataBloqueioDocumentoANDSLF(ea01);
				ea01BO.manipularDocumento(ea01, false, "SCF5015", 1, 0, "i", 0);

				// Consistency scripts run only for oper 2 or 3; the unblock date is refreshed and
				// Ea07 entries are cleared before they execute.
				if (ea01.getEa01oper().equals(2) || ea01.getEa01oper().equals(3)) {
					ea01.setEa01dtdesbloq(new Date());
					if (ea01.getEa07s() != null)
						ea01.getEa07s().clear();

					// The Ab05 scripts are those registered for this document type under task
					// "SCF5015" with flag 0, run in the order returned.
					ListResultSet consistencias = ab05Dao.findByTipoAndTarefa(ea01.getAb15ByEa01tipo().getAb15id(),
							"SCF5015", 0);

					if (consistencias != null && consistencias.size() > 0) {

						for (int i = 0; i < consistencias.size(); i++) {
							Long id = consistencias.getLong(i, "ab05id");
							String codigo = consistencias.getString(i, "ab05codigo");
							String nome = consistencias.getString(i, "ab05descr");

							// A fresh RetornoConsistencia per script carries its results from
							// execution to verification.
							RetornoConsistencia retornoConsist = new RetornoConsistencia();

							// executar consistencias
							try {
								ProcessoMultitec.factory.getConsistenciaBO().executarConsistencia(id, retornoConsist,
										this.getVariaveisDoSistema().getEmpresaAtiva(),
										this.getVariaveisDoSistema().getUsuarioLogado(),
										ea01.getAb18(), ea01.getAb80ByEa01ent(), ea01,
										ea01.getDadosAdicionaisEa012(),
										new DocVarConsist("SCF5015", 0));
							} catch (ValidacaoException e) {
								// ValidacaoException passes through unchanged so its message
								// reaches the caller; any other failure is wrapped with the
								// script's code and name.
								throw e;
							}
							catch (Exception e) {
								throw new Exception("Erro ao executar script de consistência " + codigo + " - " + nome, e);
							}

							// verificar retornos das consistencias
							try {
								// Verification is a separate step and uses the same rule:
								// ValidacaoException unchanged, other errors wrapped with code and
								// name.
								ProcessoMultitec.factory.getConsistenciaAuxiliarBO().verificarRetornoConsistencia(retornoConsist,
									id, codigo, nome, ea01, "SCF5015");
							} catch (ValidacaoException e) {
								throw e;
							}
							catch (Exception e) {
								throw new Exception("Erro ao verificar retorno da consistência " + codigo + " - " + nome, e);
							}
						}
					}
				}

				// final do manipular documento -------------------------------------------------------------------------------------------

				ea01BO.gravarDadosSistemasIntegrados(ea01, "i", null, null, null, new Decimal(0), true, "SCF5015", true, true, true, true, true);

				// reaproveita o da304 do mesmo vencimento, se existir
				Da304 da304 = da304Dao.findByUniqueKey(da30.getDa30id(), documentos.getValorDate(keyContrato, "novoVcto"));
				if (da304 == null) {
					da304 = new Da304();
					da304.setDa30(da30);
					da304.setDa304vcto(documentos.getValorDate(keyContrato, "novoVcto"));
				}
				// The link is set whether the Da304 was found or new, replacing any previous Ea01.
				da304.setEa01(ea01);
				da30.addToDa304s(da304);

				// Saving the Da30 is the last step per contract; nothing is committed until every
				// contract has been processed.
				da30Dao.saveOrUpdate(da30);
			}

			// A single commit covers every contract, so the batch succeeds or fails as a whole.
			RootDAO.commit(transaction);

		} catch (Exception e) {
			// On any failure, including cancellation or a validation error in a later contract,
			// all documents and Da304 links from this run are rolled back and the original
			// exception is rethrown.
			RootDAO.rollback(transaction);

			throw e;
		} finally {
			// The session is closed on both success and failure.
			RootDAO.closeSession(transaction);
		}

	}
}

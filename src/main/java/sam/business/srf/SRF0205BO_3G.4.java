package sam.business.srf;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import sam.dao.cgs.Ab12DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa85;
import cadastro.Ab12;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea0124;
import sam.vo.srf.Ea01241;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea016;

/**
 * Validates a document before its NF-e XML is generated. Every rule throws ValidacaoException on
 * the first failure, so the order of the checks decides which message the user sees first.
 */
public class SRF0205BO_3G extends ProcessoMultitec {

	private Ab12DAO ab12Dao = RootDAO.factory.getAb12DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	/**
	 * Maps a field key such as "322-U04" to the index passed to item.getValor. Every lookup first
	 * tests for null, so a missing key is read as "no value" rather than as an error.
	 */
	private Map<String, Integer> numCpoVlr = new HashMap<String, Integer>();

	/**
	 * Método utilizado para fazer a validação para gerar um XML de uma NF-e.
	 */
	private void validarDadosDaNFe(Ea01 documento) {
		// Appended to most messages so the user can locate the failing document by number and
		// emission date.
		final String identificacao = " Documento: " + documento.getEa01num() + " Emissão: " +
				new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());

		// Company data is checked before any document data, so an incomplete company record blocks
		// every document.
		Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();

		if (empresaAtiva.getAa601ByAa65municipio() == null) {
			throw new ValidacaoException("Necessário informar o município no cadastro da empresa.");
		}

		if (empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge() == null) {
			throw new ValidacaoException("Necessário informar o código IBGE do estado correspondente ao município da empresa.");
		}

		// Municipalities in UF "EX" skip the IBGE code and name checks. The state IBGE code is
		// still required for them.
		if (!empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
			if (empresaAtiva.getAa601ByAa65municipio().getAa601codibge() == null) {
				throw new ValidacaoException("Necessário informar o código IBGE do município do cadastro da empresa.");
			}

			if (empresaAtiva.getAa601ByAa65municipio().getAa601nome() == null) {
				throw new ValidacaoException("Necessário informar o nome do município do cadastro da empresa.");
			}

		}

		if (empresaAtiva.getAa65endereco() == null) {
			throw new ValidacaoException("Necessário informar o endereço da empresa no cadastro da empresa.");
		}

		if (empresaAtiva.getAa62ByAa65cep() == null) {
			throw new ValidacaoException("Necessário informar o CEP da empresa no cadastro da empresa.");
		}

		if (empresaAtiva.getAa65rs() == null) {
			throw new ValidacaoException("Necessário informar a razão social do cadastro da empresa.");
		}

		if (empresaAtiva.getAa65bairro() == null) {
			throw new ValidacaoException("Necessário informar o bairro no cadastro da empresa.");
		}

		if (empresaAtiva.getAa65ie() == null) {
			throw new ValidacaoException("Necessário informar a Inscrição estadual no cadastro da empresa.");
		}

		if (empresaAtiva.getAa65ni() == null) {
			throw new ValidacaoException("Necessário informar o número de inscrição no cadastro da empresa.");
		}

		if (documento.getAb19ByEa01sitdoc() == null) {
			throw new ValidacaoException("Necessário informar a situação do documento. " + identificacao);
		}

		// The document situation must have a fiscal parameter record with a non-null NF-e value.
		// Without one, the situation cannot be used for NF-e.
		Ab12 fiscalParam = ab12Dao.findByUniqueKey(documento.getAb19ByEa01sitdoc().getAb19id());

		if (fiscalParam == null) {
			throw new ValidacaoException("A situação do documento " + documento.getAb19ByEa01sitdoc().getAb19codigo() +
					" não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205." +
					identificacao);
		}

		if (fiscalParam.getAb12nfe() == null) {
			throw new ValidacaoException("O detalhamento da situação do documento " + documento.getAb19ByEa01sitdoc()
					.getAb19codigo() + " contém um valor inválido para a NFe." + identificacao);
		}

		// Each reference is looked up as a stored document. References that are not found are
		// skipped without error, and only found ones are checked by their model.
		for (Ea016 referencia : documento.getEa016s()) {
			Ea01 documentoReferenciado = ea01Dao
					.findByUniqueKey(referencia.getAb15()
							.getAb15id(), referencia.getEa016num(),
							referencia.getAb80()
									.getAb80id(),
							referencia.getEa016ecfserie());

			if (documentoReferenciado != null) {
				Ea012 participanteReferenciado = ea012Dao
						.findByUniqueKey(documentoReferenciado.getEa01id());

				String ab15modelo = documentoReferenciado.getAb15ByEa01tipo().getAb15modelo();

				// Model "55" references need an access key. Model "57" below has the same rule and
				// a CT-e message.
				if (ab15modelo.equals("55")) {
					if (documentoReferenciado.getEa01chavenfe() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem chave de acesso.");
					}
				}
				else if (ab15modelo.equals("01")) {
					if (participanteReferenciado.getAa601ByEa012municipio() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem " +
								"município do emitente.");
					}

					if (participanteReferenciado.getAa601ByEa012municipio().getAa60().getAa60ibge() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem código " +
								"IBGE do estado do emitente.");
					}

					if (participanteReferenciado.getEa012ni() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem número de " +
								"inscrição do emitente.");
					}
				}
				else if (ab15modelo.equals("04")) {
					if (participanteReferenciado.getAa601ByEa012municipio() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem " +
								"município do emitente.");
					}

					if (participanteReferenciado.getAa601ByEa012municipio().getAa60().getAa60ibge() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem código " +
								"IBGE do estado do emitente.");
					}

					if (participanteReferenciado.getEa012ni() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem número de " +
								"inscrição do emitente.");
					}

					if (participanteReferenciado.getEa012ie() == null) {
						throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem inscrição " +
								"estadual do emitente.");
					}

				}
				else if (ab15modelo.equals("57")) {
					if (documentoReferenciado.getEa01chavenfe() == null) {
						throw new ValidacaoException("O " + identificacao + " contém CT-e's referenciados sem chave de acesso.");
					}
				}
				else if (ab15modelo.equals("2B") || ab15modelo.equals("2C") ||
						ab15modelo.equals("2D")) {
					if (documentoReferenciado.getEa30() == null) {
						throw new ValidacaoException("O " + identificacao + " não está lincado à uma redução Z.");
					}
				}
			}
		}

		// The participant record is looked up by document id and is required for every document
		// type. Its name is checked for all documents.
		Ea012 participante = ea012Dao.findByUniqueKey(documento.getEa01id());

		if (participante.getEa012nome() == null) {
			throw new ValidacaoException("O " + identificacao + " não contém o nome da entidade.");
		}

		// Address and inscription checks for the entity apply only to model "55" documents.
		if (documento.getAb15ByEa01tipo().getAb15modelo().equals("55")) {
			if (participante.getAa601ByEa012municipio() == null) {
				throw new ValidacaoException("O " + identificacao + " não contém o município da entidade.");
			}

			// Foreign entities, in UF "EX", skip the inscription number and municipality IBGE/name
			// checks.
			if (!participante.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
				if (participante.getEa012ni() == null) {
					throw new ValidacaoException("O " + identificacao + " não contém o número de inscrição " +
							"da entidade.");
				}

				if (participante.getAa601ByEa012municipio().getAa601codibge() == null) {
					throw new ValidacaoException("O " + identificacao + " não contém o código IBGE do município" +
							" da entidade.");
				}

				if (participante.getAa601ByEa012municipio().getAa601nome() == null) {
					throw new ValidacaoException("O " + identificacao + " não contém o nome do município" +
							" da entidade.");
				}

			}

			if (participante.getEa012bairro() == null) {
				throw new ValidacaoException("O " + identificacao + " não contém o bairro da entidade.");
			}

			if (participante.getEa012endereco() == null) {
				throw new ValidacaoException("O " + identificacao + " não contém o endereço da entidade.");
			}
		}

		// A loading location requires its state to be filled as well.
		if (participante.getEa012localemb() != null && participante.getAa60() == null) {
			throw new ValidacaoException("Necessário informar o estado do local de embarque no " + identificacao + ".");
		}

		Aa85 aa85ByEa012veiculo1 = participante.getAa85ByEa012veiculo1();

		// Each vehicle is optional, but once present it needs both a plate and a plate UF.
		if (aa85ByEa012veiculo1 != null) {
			if (aa85ByEa012veiculo1.getAa85placa() == null) {
				throw new ValidacaoException("Necessário informar a placa do veículo 1 no " + identificacao + ".");
			}
			if (aa85ByEa012veiculo1.getAa85ufplaca() == null) {
				throw new ValidacaoException("Necessário informar a UF da placa do veículo 1 no " + identificacao + ".");
			}
		}

		Aa85 aa85ByEa012veiculo2 = participante.getAa85ByEa012veiculo2();

		if (aa85ByEa012veiculo2 != null) {
			if (aa85ByEa012veiculo2.getAa85placa() == null) {
				throw new ValidacaoException("Necessário informar a placa do veículo 2 no " + identificacao + ".");
			}
			if (aa85ByEa012veiculo2.getAa85ufplaca() == null) {
				throw new ValidacaoException("Necessário informar a UF da placa do veículo 2 no " + identificacao + ".");
			}

			// Vehicle 3 is examined only when vehicle 2 is present. A vehicle 3 without a vehicle
			// 2 passes unchecked.
			Aa85 aa85ByEa012veiculo3 = participante.getAa85ByEa012veiculo3();

			if (aa85ByEa012veiculo3 != null) {
				if (aa85ByEa012veiculo3.getAa85placa() == null) {
					throw new ValidacaoException("Necessário informar a placa do veículo 3 no " + identificacao +
							".");
				}
				if (aa85ByEa012veiculo3.getAa85ufplaca() == null) {
					throw new ValidacaoException("Necessário informar a UF da placa do veículo 3 no " + identificacao +
							".");
				}
			}
		}

		Ab80 ab80ByEa012despacho = participante.getAb80ByEa012despacho();
		if (ab80ByEa012despacho != null) {
			// A shipping entity with Aa80contribicms equal to 0 gets a null inscription, which
			// skips the state check. The same check is skipped when the inscription is "ISENTO".
			final String inscricaoDespacho = ab80ByEa012despacho.getAa80().getAa80contribicms() == 0 ? null : inscrEstadual(ab80ByEa012despacho
					.getAa80()
					.getAa80ie());

			if (inscricaoDespacho != null &&
					!inscricaoDespacho.equals("ISENTO") &&
					ab80ByEa012despacho.getAa80().getAa601() == null) {

				throw new ValidacaoException("Para entidade com IE é necessário informar o estado do local de " +
						"despacho no " + identificacao + ".");
			}
		}

		// The pickup location is validated only when its address is set and differs, ignoring
		// case, from the company address. A null pickup address means there is no pickup block to
		// check. The company address was already required non-null earlier, so the comparison can
		// run.
		if (participante.getEa012sendereco() != null && !empresaAtiva.getAa65endereco()
				.equalsIgnoreCase(participante.getEa012sendereco())) {

			if (participante.getEa012sni() == null) {
				throw new ValidacaoException("Necessário informar o número da inscrição do local de " +
						"retirada no " + identificacao + ".");
			}

			if (participante.getEa012sendereco() == null) {
				throw new ValidacaoException("Necessário informar o endereço do local de retirada no " +
						identificacao + ".");
			}

			if (participante.getEa012sbairro() == null) {
				throw new ValidacaoException("Necessário informar o bairro do local de retirada no " +
						identificacao + ".");
			}

			if (participante.getAa601ByEa012smunicipio() == null) {
				throw new ValidacaoException("Necessário informar o município do local de retirada no " +
						identificacao + ".");
			}

			if (!participante.getAa601ByEa012smunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
				if (participante.getAa601ByEa012smunicipio().getAa601codibge() == null) {
					throw new ValidacaoException("Necessário informar código IBGE do município do local de " +
							"retirada no " + identificacao + ".");
				}

				if (participante.getAa601ByEa012smunicipio().getAa601nome() == null) {
					throw new ValidacaoException("Necessário informar nome do município do local de " +
							"retirada no " + identificacao + ".");
				}

			}

		}

		// The delivery location is validated only when its address is set and differs, ignoring
		// case, from the entity's main address.
		if (participante.getEa012eendereco() != null && !participante.getEa012endereco()
				.equalsIgnoreCase(participante.getEa012eendereco())) {
			if (participante.getEa012eendereco() == null) {
				throw new ValidacaoException("Necessário informar o endereço do local de entrega no " + identificacao
						+ ".");
			}

			if (participante.getEa012ebairro() == null) {
				throw new ValidacaoException("Necessário informar o bairro do local de entrega no " +
						identificacao + ".");
			}

			if (participante.getAa601ByEa012emunicipio() == null) {
				throw new ValidacaoException("Necessário informar o município do local de entrega no " +
						identificacao + ".");
			}

			if (!participante.getAa601ByEa012emunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
				if (participante.getAa601ByEa012emunicipio().getAa601codibge() == null) {
					throw new ValidacaoException("Necessário informar o código IBGE do município do local de entrega no "
							+ identificacao + ".");
				}

				if (participante.getAa601ByEa012emunicipio().getAa601nome() == null) {
					throw new ValidacaoException("Necessário informar o nome do município do local de entrega no "
							+ identificacao + ".");
				}
			}

		}

		// Every import declaration needs its registration date, clearance state, clearance date
		// and exporter code. Each manufacturer under it needs a code.
		for (Ea0124 importacao : participante.getEa0124s()) {
			if (importacao.getEa0124dtreg() == null) {
				throw new ValidacaoException("Necessário informar a data de registro da importação no " +
						identificacao + ".");
			}

			if (importacao.getAa60ByEa0124uflocal() == null) {
				throw new ValidacaoException("Necessário informar o estado do local de desembaraço do registro da importação no " +
						identificacao + ".");
			}

			if (importacao.getEa0124dtdesemb() == null) {
				throw new ValidacaoException("Necessário informar a data do desembaraço do registro da importação" +
						" no " + identificacao + ".");
			}

			if (importacao.getEa0124codexp() == null) {
				throw new ValidacaoException("Necessário informar código do exportador do registro da importação" +
						" no " + identificacao + ".");
			}

			for (Ea01241 fabricante : importacao.getEa01241s()) {
				if (fabricante.getEa01241codfabr() == null) {
					throw new ValidacaoException("Necessário informar código do fabricante estrangeiro do " +
							"registro da importação " + importacao.getEa0124num() + " no " + identificacao + ".");
				}
			}
		}

		// The item checks run for every item, and the failure messages name the item by its Ab50
		// code.
		for (Ea011 item : documento.getEa011s()) {

			if (item.getEa011descr() == null) {
				throw new ValidacaoException("Necessário informar a descrição do item " + item.getAb50().getAb50codigo
						() + " no documento." + identificacao);
			}

			if (item.getAb13() == null) {
				throw new ValidacaoException("Necessário informar o CFOP do item " + item.getAb50().getAb50codigo() +
						" no documento." +
						identificacao);
			}

			if (item.getEa011umv() == null) {
				throw new ValidacaoException("Necessário informar a UMV do item " + item.getAb50().getAb50codigo() +
						" no documento." + identificacao);
			}

			// Companies with CRT 1 must give a CSOSN on every item instead of the ICMS CST.
			if (empresaAtiva.getAa65crt().equals(1) && item.getAb19ByEa011csosn() == null) {
				throw new ValidacaoException("Necessário informar o CSOSN do item " + item.getAb50().getAb50codigo() +
						" no documento." + identificacao + ".");
			}

			// O CST de ICMS só é exigido quando o item não tem valor de ISS
			if (!empresaAtiva.getAa65crt().equals(1) &&
					!(item.getAb50().getAb50mps() < 2 ? false :
							(numCpoVlr.get("322-U04") == null) ? false :
									!item.getValor(numCpoVlr.get("322-U04"))
											.equals(0.0))) {

				if (item.getAb19ByEa011csticms() == null) {
					throw new ValidacaoException("Necessário informar o CST referente ao ICMS no " + identificacao +
							".");
				}

				// The leading character is dropped before comparing, so only the last two
				// characters are checked against the list. For example, "000" becomes "00" and
				// "141" becomes "41". The stored code must have at least one character.
				String cstIcms = item.getAb19ByEa011csticms().getAb19codigo().substring(1);
				if (!(cstIcms.equals("00") ||
						cstIcms.equals("10") ||
						cstIcms.equals("20") ||
						cstIcms.equals("30") ||
						cstIcms.equals("40") ||
						cstIcms.equals("41") ||
						cstIcms.equals("50") ||
						cstIcms.equals("51") ||
						cstIcms.equals("60") ||
						cstIcms.equals("70") ||
						cstIcms.equals("90"))) {
					throw new ValidacaoException("O CST referente ao ICMS no " + identificacao + " é inválido.");
				}

			}

			if (item.getAb19ByEa011cstpis() == null) {
				throw new ValidacaoException("Necessário informar o CST referente ao PIS no " + identificacao + ".");
			}

			// PIS and COFINS share the same list of accepted codes. This list is compared against
			// the full code, unlike the ICMS code above.
			String ab19codigo = item.getAb19ByEa011cstpis().getAb19codigo();
			if (!(ab19codigo.equals("01") ||
					ab19codigo.equals("02") ||
					ab19codigo.equals("03") ||
					ab19codigo.equals("04") ||
					ab19codigo.equals("05") ||
					ab19codigo.equals("06") ||
					ab19codigo.equals("07") ||
					ab19codigo.equals("08") ||
					ab19codigo.equals("09") ||
					ab19codigo.equals("49") ||
					ab19codigo.equals("50") ||
					ab19codigo.equals("51") ||
					ab19codigo.equals("52") ||
					ab19codigo.equals("53") ||
					ab19codigo.equals("54") ||
					ab19codigo.equals("55") ||
					ab19codigo.equals("56") ||
					ab19codigo.equals("60") ||
					ab19codigo.equals("61") ||
					ab19codigo.equals("62") ||
					ab19codigo.equals("63") ||
					ab19codigo.equals("64") ||
					ab19codigo.equals("65") ||
					ab19codigo.equals("66") ||
					ab19codigo.equals("67") ||
					ab19codigo.equals("70") ||
					ab19codigo.equals("71") ||
					ab19codigo.equals("72") ||
					ab19codigo.equals("73") ||
					ab19codigo.equals("74") ||
					ab19codigo.equals("75") ||
					ab19codigo.equals("98") ||
					ab19codigo.equals("99"))) {

				throw new ValidacaoException("O CST referente ao PIS no " + identificacao + " é inválido.");
			}

			if (item.getAb19ByEa011cstcofins() == null) {
				throw new ValidacaoException("Necessário informar o CST referente ao COFINS no " + identificacao +
						".");
			}

			String ab19codigo1 = item.getAb19ByEa011cstcofins().getAb19codigo();
			if (!(ab19codigo1.equals("01") ||
					ab19codigo1.equals("02") ||
					ab19codigo1.equals("03") ||
					ab19codigo1.equals("04") ||
					ab19codigo1.equals("05") ||
					ab19codigo1.equals("06") ||
					ab19codigo1.equals("07") ||
					ab19codigo1.equals("08") ||
					ab19codigo1.equals("09") ||
					ab19codigo1.equals("49") ||
					ab19codigo1.equals("50") ||
					ab19codigo1.equals("51") ||
					ab19codigo1.equals("52") ||
					ab19codigo1.equals("53") ||
					ab19codigo1.equals("54") ||
					ab19codigo1.equals("55") ||
					ab19codigo1.equals("56") ||
					ab19codigo1.equals("60") ||
					ab19codigo1.equals("61") ||
					ab19codigo1.equals("62") ||
					ab19codigo1.equals("63") ||
					ab19codigo1.equals("64") ||
					ab19codigo1.equals("65") ||
					ab19codigo1.equals("66") ||
					ab19codigo1.equals("67") ||
					ab19codigo1.equals("70") ||
					ab19codigo1.equals("71") ||
					ab19codigo1.equals("72") ||
					ab19codigo1.equals("73") ||
					ab19codigo1.equals("74") ||
					ab19codigo1.equals("75") ||
					ab19codigo1.equals("98") ||
					ab19codigo1.equals("99"))) {
				throw new ValidacaoException("O CST referente ao COFINS no " + identificacao + " é inválido.");
			}

			// The IPI CST is demanded only when field "254-O10" or field "256-O12" holds a nonzero
			// value. A key missing from numCpoVlr counts as zero for that field.
			if (((numCpoVlr.get("254-O10") == null) ? false :
					item.getValor(numCpoVlr.get("254-O10"))
							.compareTo(0.0) != 0) ||
					((numCpoVlr.get("256-O12") == null) ? false :
							item.getValor(numCpoVlr.get("256-O12"))
									.compareTo(0.0) != 0)) {

				if (item.getAb19ByEa011cstipi() == null) {
					throw new ValidacaoException("Necessário informar o CST referente ao IPI no " +
							identificacao + ".");
				}

			}

			// The ISS checks run only when field "322-U04" is mapped and its value is nonzero.
			// This is the same condition that lifts the ICMS CST requirement above.
			if (((numCpoVlr.get("322-U04") == null) ? false :
					(item.getValor(numCpoVlr.get("322-U04")).compareTo(0.0) != 0))) {
				/*
				 * Quando o item contém valor de ISS, o município dos dados gerais da nota é obrigatório.
				 */
				if (participante.getAa601ByEa012municipio() == null) {
					throw new ValidacaoException("Necessário informar o município nos dados gerais II da nota para tag " +
							"de ISS no " +
							identificacao + ".");
				}

				/*
				 * Valida campo "Tipo de serviço" do item de nota quando conter valor de ISS.
				 */
				if (item.getAb50().getAb19ByAb50codserv() == null) {
					throw new ValidacaoException("Necessário informar o tipo de serviço do item para tag de ISS no " +
							identificacao + ".");
				}

			}

			// Each medicine batch needs both a manufacturing date and an expiry date.
			for (Ea0111 medicamento : item.getEa0111s()) {
				if (medicamento.getEa0111dtfabric() == null) {
					throw new ValidacaoException("Necessário informar a data de fabricação do medicamento no " +
							identificacao + ".");
				}

				if (medicamento.getEa0111dtvalid() == null) {
					throw new ValidacaoException("Necessário informar a data de validade do medicamento no " +
							identificacao + ".");
				}
			}

			for (Ea0112 arma : item.getEa0112s()) {
				// série

				try {
					// A null or non-numeric serial number fails parseInt and is reported as
					// non-numeric. Values beyond the int range are rejected the same way.
					Integer.parseInt(arma.getEa0112num());
				} catch (NumberFormatException e) {
					throw new ValidacaoException("A série da arma deve conter somente números no " +
							identificacao + ".");
				}

				// This runs after the parse, so the string is already known to be numeric. Nine
				// digits is the maximum allowed length.
				if (arma.getEa0112num().length() > 9) {
					throw new ValidacaoException("A série da arma não pode ser maior que nove dígitos no " +
							identificacao + ".");
				}

				// cano
				if (arma.getEa0112cano() == null) {
					throw new ValidacaoException("Necessário informar a série do cano da arma no " +
							identificacao + ".");
				}

				try {
					Integer.parseInt(arma.getEa0112cano());
				} catch (NumberFormatException e) {
					throw new ValidacaoException("A série do cano da arma deve conter somente números no " +
							identificacao + ".");
				}

				if (arma.getEa0112cano().length() > 9) {
					throw new ValidacaoException("A série do cano da arma não pode ser maior que nove dígitos no " +
							identificacao +
							".");
				}

				if (arma.getEa0112descr() == null) {
					throw new ValidacaoException("Necessário informar a descrição da arma no " +
							identificacao + ".");
				}
			}

			// Every listed vehicle attribute is mandatory when an item carries vehicle data. The
			// first missing attribute is reported.
			for (Ea0113 veiculoItem : item.getEa0113s()) {

				if (veiculoItem.getEa0113chassi() == null) {
					throw new ValidacaoException("Necessário informar o chassi do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113cor() == null) {
					throw new ValidacaoException("Necessário informar a cor do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113descrcor() == null) {
					throw new ValidacaoException("Necessário informar a descrição da cor do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113potencia() == null) {
					throw new ValidacaoException("Necessário informar potência do veículo no " + identificacao + ".");
				}

				if (veiculoItem.getEa0113cm3() == null) {
					throw new ValidacaoException("Necessário informar o cm3(potência) do veículo no " + identificacao +
							".");
				}

				if (veiculoItem.getEa0113serie() == null) {
					throw new ValidacaoException("Necessário informar a série do veículo no " + identificacao + ".");
				}

				if (veiculoItem.getEa0113tipocomb() == null) {
					throw new ValidacaoException("Necessário informar o tipo de combustível do veículo no " +
							identificacao +
							".");
				}

				if (veiculoItem.getEa0113nummotor() == null) {
					throw new ValidacaoException("Necessário informar o número de motor do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113cmt() == null) {
					throw new ValidacaoException("Necessário informar CMT do veículo no " + identificacao + ".");
				}

				if (veiculoItem.getEa0113dist() == null) {
					throw new ValidacaoException("Necessário informar distância entre eixos do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113anomod() == null) {
					throw new ValidacaoException("Necessário informar o ano modelo de fabricação do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113anofab() == null) {
					throw new ValidacaoException("Necessário informar o ano de fabricação do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113tipopintura() == null) {
					throw new ValidacaoException("Necessário informar tipo de pintura do veículo no " +
							identificacao +
							".");
				}

				if (veiculoItem.getEa0113tipoveic() == null) {
					throw new ValidacaoException("Necessário informar o tipo de veículo do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113especveic() == null) {
					throw new ValidacaoException("Necessário informar a espécie de veículo do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113vin() == null) {
					throw new ValidacaoException("Necessário informar a condição do VIN do veículo no " +
							identificacao +
							".");
				}

				if (veiculoItem.getEa0113condveic() == null) {
					throw new ValidacaoException("Necessário informar a condição do veículo do veículo no " +
							identificacao + ".");
				}

				if (veiculoItem.getEa0113modelo() == null) {
					throw new ValidacaoException("Necessário informar o código marca modelo do veículo no " +
							identificacao +
							".");
				}
			}

		}

		// For model "65" documents, each installment needs a document type so the payment form can
		// be generated.
		if (documento.getAb15ByEa01tipo().getAb15modelo().equals("65")) {
			for (Ea013 parcela : documento.getEa013s()) {
				if (parcela.getAb15() == null) {
					throw new ValidacaoException(
							"Necessário informar o tipo de documento referente a parcela " +
									parcela.getEa013parcela() + " para geração da forma de pagamento no " + identificacao + "." );
				}
			}
		}

	}

}

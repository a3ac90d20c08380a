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
 * Validation step that checks the active company, the document and its entity, the referenced
 * documents and the items before NF-e processing; any gap stops processing with a
 * ValidacaoException.
 */
public class SRF0205BO_4G extends ProcessoMultitec {
    private Ab12DAO            ab12Dao           = RootDAO.factory.getAb12DAO();
    private Ea01DAO            ea01Dao           = RootDAO.factory.getEa01DAO();
    private Ea012DAO           ea012Dao          = RootDAO.factory.getEa012DAO();
    /**
     * Maps a field key such as "322-U04" to the index passed to item.getValor. Nothing in this
     * class fills it, so while it is empty every check that reads it is skipped.
     */
    private Map<String, Integer> numCpoVlr      = new HashMap<String, Integer>();
    
    /**
     * Fails fast: only the first missing or invalid field is reported, so the order of the checks
     * decides which message the user sees first.
     */
    private void validarDadosDaNFe(Ea01 documento) {
	// Appended to most messages so the user can find the document. It dereferences the issue date,
	// so a document without one fails here before any validation message.
	String identificacao = " Documento: " + documento.getEa01num() + " Emissão: " + new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());
	final Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
	
	// Empresa
	if (empresaAtiva.getAa601ByAa65municipio() == null) throw new ValidacaoException("Necessário informar o município no cadastro da empresa.");
	// The municipality null check above must run first, because this line and the UF test below
	// chain through getAa60() without a guard.
	if (empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge() == null) throw new ValidacaoException("Necessário informar o código IBGE do estado correspondente ao município da empresa.");
	// For UF "EX" the municipality IBGE code and name are not required. The UF itself must be
	// non-null, or equalsIgnoreCase throws.
	if (!empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
	    if (empresaAtiva.getAa601ByAa65municipio().getAa601codibge() == null) throw new ValidacaoException("Necessário informar o código IBGE do município do cadastro da empresa.");
	    if (empresaAtiva.getAa601ByAa65municipio().getAa601nome() == null) throw new ValidacaoException("Necessário informar o nome do município do cadastro da empresa.");
	}
	if (empresaAtiva.getAa65endereco() == null) throw new ValidacaoException("Necessário informar o endereço da empresa no cadastro da empresa.");
	if (empresaAtiva.getAa62ByAa65cep() == null) throw new ValidacaoException("Necessário informar o CEP da empresa no cadastro da empresa.");
	if (empresaAtiva.getAa65rs() == null) throw new ValidacaoException("Necessário informar a razão social do cadastro da empresa.");
	if (empresaAtiva.getAa65bairro() == null) throw new ValidacaoException("Necessário informar o bairro no cadastro da empresa.");
	if (empresaAtiva.getAa65ie() == null) throw new ValidacaoException("Necessário informar a Inscrição estadual no cadastro da empresa.");
	if (empresaAtiva.getAa65ni() == null) throw new ValidacaoException("Necessário informar o número de inscrição no cadastro da empresa.");

	// Documento
	if (documento.getAb19ByEa01sitdoc() == null) throw new ValidacaoException("Necessário informar a situação do documento. " + identificacao);
	// The fiscal detail is looked up by the situation's id, so the null check on the situation
	// must come first.
	Ab12 fiscalParam = ab12Dao.findByUniqueKey(documento.getAb19ByEa01sitdoc().getAb19id());
	if (fiscalParam == null) throw new ValidacaoException("A situação do documento " + documento.getAb19ByEa01sitdoc().getAb19codigo() + " não foi encontrada no cadastro de 'Detalhamento da Situação do Documento' - CGS0205." + identificacao);
	if (fiscalParam.getAb12nfe() == null) throw new ValidacaoException("O detalhamento da situação do documento " + documento.getAb19ByEa01sitdoc().getAb19codigo() + " contém um valor inválido para a NFe." + identificacao);

	// Referenciados
	for (Ea016 referencia : documento.getEa016s()) {
	    // Looks up each reference by type, number, Ab80 and ECF series. References not found in
	    // the database are skipped without error, so only stored documents are checked.
	    final Ea01 referenciado = ea01Dao.findByUniqueKey(referencia.getAb15().getAb15id(), referencia.getEa016num(), referencia.getAb80().getAb80id(), referencia.getEa016ecfserie());
	    if(referenciado != null) {
		// Read for every found reference but only used for models "01" and "04". There it is
		// dereferenced without a null check.
		final Ea012 emitenteRef = ea012Dao.findByUniqueKey(referenciado.getEa01id()); 
		final String ab15modelo = referenciado.getAb15ByEa01tipo().getAb15modelo();
		// A model "55" reference without an access key fails here, before the chain below. Model
		// "57" is tested only in the final else-if branch.
		if (ab15modelo.equals("55") && referenciado.getEa01chavenfe() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem chave de acesso.");
		if (ab15modelo.equals("01")) {
		    if (emitenteRef.getAa601ByEa012municipio() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem município do emitente.");
		    if (emitenteRef.getAa601ByEa012municipio().getAa60().getAa60ibge() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem código IBGE do estado do emitente.");
		    if (emitenteRef.getEa012ni() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem número de inscrição do emitente.");
		} else if (ab15modelo.equals("04")) {
		    if (emitenteRef.getAa601ByEa012municipio() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem município do emitente.");
		    if (emitenteRef.getAa601ByEa012municipio().getAa60().getAa60ibge() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem código IBGE do estado do emitente.");
		    if (emitenteRef.getEa012ni() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem número de inscrição do emitente.");
		    if (emitenteRef.getEa012ie() == null) throw new ValidacaoException("O " + identificacao + " contém NF-e's referenciadas sem inscrição estadual do emitente.");
		} else if (ab15modelo.equals("57") && referenciado.getEa01chavenfe() == null) throw new ValidacaoException("O " + identificacao + " contém CT-e's referenciados sem chave de acesso.");
		else if ((ab15modelo.equals("2B") || ab15modelo.equals("2C") || ab15modelo.equals("2D")) && referenciado.getEa30() == null) throw new ValidacaoException("O " + identificacao + " não está lincado à uma redução Z.");
	    }
	}
	
	// The entity record is dereferenced right away. A document with no Ea012 row throws a
	// NullPointerException, not a ValidacaoException.
	Ea012 entidade = ea012Dao.findByUniqueKey(documento.getEa01id());
	if (entidade.getEa012nome() == null) throw new ValidacaoException("O " + identificacao + " não contém o nome da entidade.");
	// Only model "55" requires the entity's municipality, district and address. Other models only
	// need the name above.
	if (documento.getAb15ByEa01tipo().getAb15modelo().equals("55")) {
	    if (entidade.getAa601ByEa012municipio() == null) throw new ValidacaoException("O " + identificacao + " não contém o município da entidade.");
	    if (!entidade.getAa601ByEa012municipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
		if (entidade.getEa012ni() == null) throw new ValidacaoException("O " + identificacao + " não contém o número de inscrição da entidade."); 
		if (entidade.getAa601ByEa012municipio().getAa601codibge() == null) throw new ValidacaoException("O " + identificacao + " não contém o código IBGE do município da entidade.");
		if (entidade.getAa601ByEa012municipio().getAa601nome() == null) throw new ValidacaoException("O " + identificacao + " não contém o nome do município da entidade.");
	    }
	    if (entidade.getEa012bairro() == null) throw new ValidacaoException("O " + identificacao + " não contém o bairro da entidade.");
	    if (entidade.getEa012endereco() == null) throw new ValidacaoException("O " + identificacao + " não contém o endereço da entidade.");
	}
	
	// A loading place requires its state.
	if (entidade.getEa012localemb() != null && entidade.getAa60() == null) throw new ValidacaoException("Necessário informar o estado do local de embarque no " + identificacao + ".");
	
	Aa85 veiculo1 = entidade.getAa85ByEa012veiculo1();
	if (veiculo1 != null) {
	    if (veiculo1.getAa85placa() == null) throw new ValidacaoException("Necessário informar a placa do veículo 1 no " + identificacao + ".");
	    if (veiculo1.getAa85ufplaca() == null) throw new ValidacaoException("Necessário informar a UF da placa do veículo 1 no " + identificacao + ".");
	}
	// Vehicle 3 is checked only inside the vehicle 2 block. With no vehicle 2, vehicle 3 is never
	// validated.
	Aa85 veiculo2 = entidade.getAa85ByEa012veiculo2();
	if (veiculo2 != null) {
	    if (veiculo2.getAa85placa() == null) throw new ValidacaoException("Necessário informar a placa do veículo 2 no " + identificacao + ".");
	    if (veiculo2.getAa85ufplaca() == null) throw new ValidacaoException("Necessário informar a UF da placa do veículo 2 no " + identificacao + ".");
	    Aa85 veiculo3 = entidade.getAa85ByEa012veiculo3();
	    if (veiculo3 != null) {
		if (veiculo3.getAa85placa() == null) throw new ValidacaoException("Necessário informar a placa do veículo 3 no " + identificacao + ".");
		if (veiculo3.getAa85ufplaca() == null) throw new ValidacaoException("Necessário informar a UF da placa do veículo 3 no " + identificacao + ".");
	    }
	}
	
	Ab80 despacho = entidade.getAb80ByEa012despacho();
	if (despacho != null) {
	    // An entity that is not an ICMS contributor (flag 0) is treated as having no state
	    // registration. Otherwise the registration goes through inscrEstadual, defined elsewhere.
	    // Only a result that is neither null nor "ISENTO" requires the dispatch location's Aa601.
	    final String ieDespacho = despacho.getAa80().getAa80contribicms().intValue() == 0 ? null : inscrEstadual(despacho.getAa80().getAa80ie());
	    if (ieDespacho != null && !ieDespacho.equals("ISENTO")) {
		if (despacho.getAa80().getAa601() == null)
		    throw new ValidacaoException("Para entidade com IE é necessário informar o estado do local de despacho no " + identificacao + ".");
	    }
	}
	
	// Pickup-location checks run only when a pickup address is set and differs, ignoring case,
	// from the company address. This relies on the company address having passed the null check
	// above.
	if (entidade.getEa012sendereco() != null && !empresaAtiva.getAa65endereco().equalsIgnoreCase(entidade.getEa012sendereco())) {
	    if (entidade.getEa012sni() == null) throw new ValidacaoException("Necessário informar o número da inscrição do local de retirada no " + identificacao + ".");
	    // Always passes because the enclosing condition already requires a non-null address. It is
	    // kept for the message order.
	    if (entidade.getEa012sendereco() == null) throw new ValidacaoException("Necessário informar o endereço do local de retirada no " + identificacao + ".");
	    if (entidade.getEa012sbairro() == null) throw new ValidacaoException("Necessário informar o bairro do local de retirada no " + identificacao + ".");
	    if (entidade.getAa601ByEa012smunicipio() == null) throw new ValidacaoException("Necessário informar o município do local de retirada no " + identificacao + ".");
	    if (!entidade.getAa601ByEa012smunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
		if (entidade.getAa601ByEa012smunicipio().getAa601codibge() == null) throw new ValidacaoException("Necessário informar código IBGE do município do local de retirada no " + identificacao + ".");
		if (entidade.getAa601ByEa012smunicipio().getAa601nome() == null) throw new ValidacaoException("Necessário informar nome do município do local de retirada no " + identificacao + ".");
	    }
	}
	
	// Delivery checks run only when a delivery address differs from the entity's main address. For
	// documents other than model "55" the main address may be null, which makes this comparison
	// throw.
	if (entidade.getEa012eendereco() != null && !entidade.getEa012endereco().equalsIgnoreCase(entidade.getEa012eendereco())) {
	    if (entidade.getEa012eendereco() == null) throw new ValidacaoException("Necessário informar o endereço do local de entrega no " + identificacao + ".");
	    if (entidade.getEa012ebairro() == null) throw new ValidacaoException("Necessário informar o bairro do local de entrega no " + identificacao + ".");
	    if (entidade.getAa601ByEa012emunicipio() == null) throw new ValidacaoException("Necessário informar o município do local de entrega no " + identificacao + ".");
	    if (!entidade.getAa601ByEa012emunicipio().getAa60().getAa60uf().equalsIgnoreCase("EX")) {
		if (entidade.getAa601ByEa012emunicipio().getAa601codibge() == null) throw new ValidacaoException("Necessário informar o código IBGE do município do local de entrega no " + identificacao + ".");
		if (entidade.getAa601ByEa012emunicipio().getAa601nome() == null) throw new ValidacaoException("Necessário informar o nome do município do local de entrega no " + identificacao + ".");
	    }
	}
	
	// Every import record needs registration and clearance dates, clearance state and exporter
	// code. Each of its foreign manufacturers needs a code.
	for (Ea0124 importacao : entidade.getEa0124s()) {
	    if (importacao.getEa0124dtreg() == null) throw new ValidacaoException("Necessário informar a data de registro da importação no " + identificacao + ".");
	    if (importacao.getAa60ByEa0124uflocal() == null) throw new ValidacaoException("Necessário informar o estado do local de desembaraço do registro da importação no " + identificacao + ".");
	    if (importacao.getEa0124dtdesemb() == null) throw new ValidacaoException("Necessário informar a data do desembaraço do registro da importação no " + identificacao + ".");
	    if (importacao.getEa0124codexp() == null) throw new ValidacaoException("Necessário informar código do exportador do registro da importação no " + identificacao + ".");
	    for (Ea01241 fabricante : importacao.getEa01241s()) {
		if (fabricante.getEa01241codfabr() == null) throw new ValidacaoException("Necessário informar código do fabricante estrangeiro do registro da importação " + importacao.getEa0124num() + " no " + identificacao + ".");
	    }
	}
	
	for (Ea011 item : documento.getEa011s()) {
	    // Item messages identify the item by its Ab50 code, so each item must have an Ab50.
	    if (item.getEa011descr() == null) throw new ValidacaoException("Necessário informar a descrição do item " + item.getAb50().getAb50codigo() + " no documento." + identificacao);
	    if (item.getAb13() == null) throw new ValidacaoException("Necessário informar o CFOP do item " + item.getAb50().getAb50codigo() + " no documento." + identificacao);
	    if (item.getEa011umv() == null) throw new ValidacaoException("Necessário informar a UMV do item " + item.getAb50().getAb50codigo() + " no documento." + identificacao);
	    
	    // CRT 1 requires a CSOSN. Any other CRT goes to the CST ICMS check in the else branch. A
	    // company with no CRT causes a NullPointerException here.
	    if (empresaAtiva.getAa65crt().equals(1) && item.getAb19ByEa011csosn() == null) throw new ValidacaoException("Necessário informar o CSOSN do item " + item.getAb50().getAb50codigo() + " no documento." + identificacao + ".");
	    else if (empresaAtiva.getAa65crt().equals(1) == false) {
		// An item counts as an ISS item only when its Ab50mps is 2 or more, the "322-U04" field is
		// mapped, and that value is nonzero. ISS items skip the ICMS CST check.
		boolean hasIss = ((item.getAb50().getAb50mps().intValue() < 2) ? false : numCpoVlr.get("322-U04") == null ? false : !item.getValor(numCpoVlr.get("322-U04")).equals(0d));
		if (hasIss == false) {
		    if (item.getAb19ByEa011csticms() == null) throw new ValidacaoException("Necessário informar o CST referente ao ICMS no " + identificacao + ".");
		    // The first character is dropped, so only the last two digits are checked against the
		    // list. Example: "010" becomes "10" and is accepted. A code shorter than one character
		    // throws here.
		    final String cstIcms = item.getAb19ByEa011csticms().getAb19codigo().substring(1);
		    if (!cstIcms.equals("00") && !cstIcms.equals("10") && !cstIcms.equals("20") && !cstIcms.equals("30") && !cstIcms.equals("40") && !cstIcms.equals("41") && !cstIcms.equals("50") && !cstIcms.equals("51") && !cstIcms.equals("60") && !cstIcms.equals("70") && !cstIcms.equals("90")) throw new ValidacaoException("O CST referente ao ICMS no " + identificacao + " é inválido.");
		}
	    }
	    
	    if (item.getAb19ByEa011cstpis() == null) throw new ValidacaoException("Necessário informar o CST referente ao PIS no " + identificacao + ".");
   	    final String ab19codigo = item.getAb19ByEa011cstpis().getAb19codigo();
    	    // PIS and COFINS share the same accepted set of codes: 01 to 09, 49 to 56, 60 to 67,
    	    // 70 to 75, 98 and 99. The two lists must be kept in step.
    	    if (!ab19codigo.equals("01") && !ab19codigo.equals("02") && !ab19codigo.equals("03") && !ab19codigo.equals("04") && !ab19codigo.equals("05") && !ab19codigo.equals("06") && !ab19codigo.equals("07") && !ab19codigo.equals("08") && !ab19codigo.equals("09") && !ab19codigo.equals("49") && !ab19codigo.equals("50") && !ab19codigo.equals("51") && !ab19codigo.equals("52") && !ab19codigo.equals("53") && !ab19codigo.equals("54") && !ab19codigo.equals("55") && !ab19codigo.equals("56") && !ab19codigo.equals("60") && !ab19codigo.equals("61") && !ab19codigo.equals("62") && !ab19codigo.equals("63") && !ab19codigo.equals("64") && !ab19codigo.equals("65") && !ab19codigo.equals("66") && !ab19codigo.equals("67") && !ab19codigo.equals("70") && !ab19codigo.equals("71") && !ab19codigo.equals("72") && !ab19codigo.equals("73") && !ab19codigo.equals("74") && !ab19codigo.equals("75") && !ab19codigo.equals("98") && !ab19codigo.equals("99")) throw new ValidacaoException("O CST referente ao PIS no " + identificacao + " é inválido.");
	    
	    if (item.getAb19ByEa011cstcofins() == null) throw new ValidacaoException("Necessário informar o CST referente ao COFINS no " + identificacao + ".");
	    final String ab19codigo1 = item.getAb19ByEa011cstcofins().getAb19codigo();
	    if (!ab19codigo1.equals("01") && !ab19codigo1.equals("02") && !ab19codigo1.equals("03") && !ab19codigo1.equals("04") && !ab19codigo1.equals("05") && !ab19codigo1.equals("06") && !ab19codigo1.equals("07") && !ab19codigo1.equals("08") && !ab19codigo1.equals("09") && !ab19codigo1.equals("49") && !ab19codigo1.equals("50") && !ab19codigo1.equals("51") && !ab19codigo1.equals("52") && !ab19codigo1.equals("53") && !ab19codigo1.equals("54") && !ab19codigo1.equals("55") && !ab19codigo1.equals("56") && !ab19codigo1.equals("60") && !ab19codigo1.equals("61") && !ab19codigo1.equals("62") && !ab19codigo1.equals("63") && !ab19codigo1.equals("64") && !ab19codigo1.equals("65") && !ab19codigo1.equals("66") && !ab19codigo1.equals("67") && !ab19codigo1.equals("70") && !ab19codigo1.equals("71") && !ab19codigo1.equals("72") && !ab19codigo1.equals("73") && !ab19codigo1.equals("74") && !ab19codigo1.equals("75") && !ab19codigo1.equals("98") && !ab19codigo1.equals("99")) throw new ValidacaoException("O CST referente ao COFINS no " + identificacao + " é inválido.");

	    // An IPI CST is required only when either mapped value "254-O10" or "256-O12" is nonzero.
	    // Unmapped keys count as zero.
	    if ((numCpoVlr.get("254-O10") != null && item.getValor(numCpoVlr.get("254-O10")).compareTo(0d) != 0) ||
		    (numCpoVlr.get("256-O12") != null && item.getValor(numCpoVlr.get("256-O12")).compareTo(0d) != 0))
		if (item.getAb19ByEa011cstipi() == null) throw new ValidacaoException("Necessário informar o CST referente ao IPI no " + identificacao + ".");

	    // A nonzero "322-U04" value requires the entity's municipality and the item's service
	    // type. This check applies regardless of the company's CRT.
	    if (numCpoVlr.get("322-U04") != null && item.getValor(numCpoVlr.get("322-U04")).compareTo(0d) != 0) {
		if (entidade.getAa601ByEa012municipio() == null) throw new ValidacaoException("Necessário informar o município nos dados gerais II da nota para tag de ISS no " + identificacao + ".");
		if (item.getAb50().getAb19ByAb50codserv() == null) throw new ValidacaoException("Necessário informar o tipo de serviço do item para tag de ISS no " + identificacao + ".");
	    }
	    
	    for (Ea0111 medicamento : item.getEa0111s()) {
		if (medicamento.getEa0111dtfabric() == null) throw new ValidacaoException("Necessário informar a data de fabricação do medicamento no " + identificacao + ".");
		if (medicamento.getEa0111dtvalid() == null) throw new ValidacaoException("Necessário informar a data de validade do medicamento no " + identificacao + ".");
	    }
	    
	    for (Ea0112 arma : item.getEa0112s()) {
		try {
		    // parseInt rejects non-digit series, and a null series throws NumberFormatException,
		    // which gives the same message. A leading minus sign still parses. Ten-digit values
		    // overflow int and fail here with the digits-only message before the length check.
		    Integer.parseInt(arma.getEa0112num());
		} catch(NumberFormatException e) {
		    throw new ValidacaoException("A série da arma deve conter somente números no " + identificacao + ".");
		}
		
		// Allows at most nine characters. Example: "123456789" passes and "1234567890" fails,
		// although that value already fails parseInt above.
		if(arma.getEa0112num().length() > 9) throw new ValidacaoException("A série da arma não pode ser maior que nove dígitos no " + identificacao + ".");
		// The barrel check must come before parseInt and length() for the barrel, or length() on
		// null would throw.
		if (arma.getEa0112cano() == null) throw new ValidacaoException("Necessário informar a série do cano da arma no " + identificacao + ".");
		
		try {
		    Integer.parseInt(arma.getEa0112cano());
		} catch(NumberFormatException e) {
		    throw new ValidacaoException("A série do cano da arma deve conter somente números no " + identificacao + ".");
		}
		
		if(arma.getEa0112cano().length() > 9) throw new ValidacaoException("A série do cano da arma não pode ser maior que nove dígitos no " + identificacao + ".");
		if (arma.getEa0112descr() == null) throw new ValidacaoException("Necessário informar a descrição da arma no " + identificacao + ".");
	    }
	    for (Ea0113 veiculoItem : item.getEa0113s()) {
		if(veiculoItem.getEa0113chassi() == null) throw new ValidacaoException("Necessário informar o chassi do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113cor() == null) throw new ValidacaoException("Necessário informar a cor do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113descrcor() == null) throw new ValidacaoException("Necessário informar a descrição da cor do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113potencia() == null) throw new ValidacaoException("Necessário informar potência do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113cm3() == null) throw new ValidacaoException("Necessário informar o cm3(potência) do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113serie() == null) throw new ValidacaoException("Necessário informar a série do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113tipocomb() == null) throw new ValidacaoException("Necessário informar o tipo de combustível do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113nummotor() == null) throw new ValidacaoException("Necessário informar o número de motor do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113cmt() == null) throw new ValidacaoException("Necessário informar CMT do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113dist() == null) throw new ValidacaoException("Necessário informar distância entre eixos do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113anomod() == null) throw new ValidacaoException("Necessário informar o ano modelo de fabricação do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113anofab() == null) throw new ValidacaoException("Necessário informar o ano de fabricação do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113tipopintura() == null) throw new ValidacaoException("Necessário informar tipo de pintura do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113tipoveic() == null) throw new ValidacaoException("Necessário informar o tipo de veículo do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113especveic() == null) throw new ValidacaoException("Necessário informar a espécie de veículo do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113vin() == null) throw new ValidacaoException("Necessário informar a condição do VIN do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113condveic() == null) throw new ValidacaoException("Necessário informar a condição do veículo do veículo no " + identificacao + ".");
		if(veiculoItem.getEa0113modelo() == null) throw new ValidacaoException("Necessário informar o código marca modelo do veículo no " + identificacao + ".");
	    }
	}
	
	// Only model "65" requires every installment to have a document type, which the payment form
	// uses.
	if(documento.getAb15ByEa01tipo().getAb15modelo().equals("65")) {
	    for(Ea013 parcela : documento.getEa013s()) {
		if (parcela.getAb15() == null) throw new ValidacaoException("Necessário informar o tipo de documento referente a parcela " + parcela.getEa013parcela() + " para geração da forma de pagamento no " + identificacao + ".");
	    }
	}
    }
}

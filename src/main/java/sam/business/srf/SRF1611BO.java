/*
 * Builds MDF-e XML files for a batch of manifest records, writes them into a directory and updates
 * each record's status in the database. The public entry point gerarXMLMDFe checks the directory,
 * splits the records into three groups by status and by whether a closing or cancellation date is
 * set, and hands each group to its own generator. Each generator opens one session through the
 * inherited transaction support and begins a transaction per record. For each record it saves the
 * new status, builds an ElementXML tree, writes it to a temporary file, renames the file and then
 * commits; a failure rolls back, and the finally block closes the session. Two values loaded at
 * construction are shared by the generators: the production start date picks the environment code,
 * and the daylight-saving flag picks the offset written into emission timestamps.
 */
package sam.business.srf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea701DAO;
import sam.dao.srf.Ea70DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa85;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea70;
import sam.vo.srf.Ea701;

/**
 * Processo de geração do XML MDFe
 */
public class SRF1611BO extends ProcessoMultitec {

	/**
	 * DAO handles are taken from the shared factory when the object is built: ab01Dao reads the
	 * system parameter, ea012Dao resolves each fiscal document's delivery municipality, ea70Dao
	 * saves manifest status and key, and ea701Dao lists the documents linked to a manifest.
	 */
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ea70DAO ea70Dao = RootDAO.factory.getEa70DAO();
	private Ea701DAO ea701Dao = RootDAO.factory.getEa701DAO();
	
	/**
	 * Loaded once in the constructor and never null afterwards. For each record, when dateDif
	 * between this date and the emission date, in days, is zero or more, the record gets
	 * environment code 1; otherwise it gets 2.
	 */
	private Date dtProdMDFe;
	/**
	 * Computed once in the constructor against the current clock and not refreshed, so an instance
	 * that outlives a period boundary keeps writing the offset chosen at creation.
	 */
	private boolean horarioVerao = false;
	/**
	 * The pattern has no zone field, so dataFormatoUTC appends the offset text itself; the field
	 * is used only through that method.
	 */
	private SimpleDateFormat sdfData = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"); 
	
	/**
	 * Construtor do processo SRF1611.
	 */
	public SRF1611BO() {
		
		//Carregar data de produção informada no PCS SRF parâmetro DATAPRODUCAOMDFE
		this.dtProdMDFe = this.ab01Dao.findOneDateByCcp("DATAPRODUCAOMDFE", "SRF");
		// The constructor fails when the parameter is absent, so no instance can exist without a
		// production date; the later date comparisons depend on that.
		if (this.dtProdMDFe == null) {
			 throw new ValidacaoException("Necessário cadastrar o parâmetro DATAPRODUCAOMDFE - SRF.");
		}
		
		// Must run in the constructor because dataFormatoUTC reads the flag on every emission
		// timestamp it formats.
		this.horarioVerao = this.verificarHorarioVerao();
		
	}
	
	/**
	 * Gera os arquivos XML dos MDFe fornecidos.
	 * Caso o MDFe esteja com status 0 e possua data de encerramento, será gerado o XML de encerramento.
	 * Caso o MDFe esteja com status 0 e possua data de cancelamento, será gerado o XML de cancelamento.
	 * Para os demais será gerado o arquivo XML MDFe.
	 * Em todos os casos o status será alterado para 1.
	 * 
	 * @param diretorio Diretório onde os arquivos serão gravados.
	 * @param mdfes MDFe dos quais serão gravados os arquivos XML
	 * @param tipoEmissao Tipo de emissão
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void gerarXMLMDFe(String diretorio, List<Ea70> mdfes, int tipoEmissao) throws ThreadCanceladaException, Exception, ValidacaoException {

		//Valida se o diretório do XML foi informado
		if (diretorio == null) {
			// This null check must come before new File(diretorio), because the File constructor
			// throws NullPointerException on a null path.
			throw new ValidacaoException("É necessário informar o local do arquivo no parâmetro PATHMDFEREM - SRF.");
		}

		//Valida se o diretório especificado o arquivo existe
		File file = new File(diretorio);
		
		// isDirectory returns false both for a missing path and for a regular file, so this
		// message is the one reported in either case.
		if (!file.isDirectory()) {
			throw new ValidacaoException("Diretório informado não encontrado.");
		}
		
		if (!file.exists()) {
			throw new ValidacaoException("Diretório inexistente.");
		}

		//Gerar XML MDFe
		if ((mdfes != null) && (mdfes.size() > 0)) {
			
			// Every record lands in exactly one of the three lists; the lists are created fresh,
			// so they are never null in the checks below.
			List<Ea70> aEnviar = new ArrayList<Ea70>();
			List<Ea70> cancelados = new ArrayList<Ea70>();
			List<Ea70> encerrados = new ArrayList<Ea70>();
			
			for (Ea70 ea : mdfes) {
				// Closing is tested first, so a status-0 record with both a closing date and a
				// cancellation date is treated only as closed. A record with any other status, or
				// status 0 and neither date, goes to aEnviar. For example, a record with status 1
				// and a cancellation date is sent as a regular MDF-e.
				if ((ea.getEa70status().intValue() == 0) && (ea.getEa70encdata() != null)) {
					encerrados.add(ea);
				} else if ((ea.getEa70status().intValue() == 0) && (ea.getEa70cancdata() != null)) {
					cancelados.add(ea);
				} else {
					aEnviar.add(ea);
				}
			}
			
			// The groups run in a fixed order (send, cancel, close), and each has its own session.
			// If a later group fails, records committed by an earlier group stay committed and
			// their files stay on disk.
			if ((aEnviar != null) && (aEnviar.size() > 0)) {
				this.gerarXMLMDFeAEnviar(diretorio, aEnviar, this.dtProdMDFe, tipoEmissao);
			}
			
			if ((cancelados != null) && (cancelados.size() > 0)) {
				this.gerarXMLMDFeCancelado(diretorio, cancelados, this.dtProdMDFe);
			}
			
			if ((encerrados != null) && (encerrados.size() > 0)) {
				this.gerarXMLMDFeEncerrado(diretorio, encerrados, this.dtProdMDFe);
			}
			
		}
		
	}

    /**
     * Gerar XML MDFe a ser enviado à SEFAZ
     */
	private void gerarXMLMDFeAEnviar(String diretorio, List<Ea70> mdfes, Date date, int tipoEmissao) throws ThreadCanceladaException, Exception, ValidacaoException {
		// Emits the full MDF-e document for each record. It computes the access key, marks the
		// record as status 1 and saves it. It then builds the header, issuer, road modal,
		// vehicles, documents grouped by unloading municipality, totals and additional info, and
		// writes the file named after the key.
		Transaction transaction = null;
		try {
			// One session serves the whole batch; the finally block closes it whether the batch
			// succeeds or fails.
			transaction = super.openTransaction();
			
			//Empresa ativa
			Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();

			//Validar dados do MDFe
			for (Ea70 ea : mdfes) {
				// Every record is validated before any is changed, so one invalid record aborts
				// the batch before any status is saved or any file is written. Its exception
				// reaches the outer catch, which rolls back and rethrows.
				this.validarDadosMDFe(ea);
			}

			//Gerar XML
			for (Ea70 ea : mdfes) {
				
				// Each record gets its own transaction, committed after its file is written. When
				// a later record fails, the earlier ones in the list remain committed.
				transaction.beginTransaction();
				
				super.setMensagem("Gerando XML. MDF-e: " + ea.getEa70num());
				
				try {
					// The key depends on the company's state code and tax number, the emission
					// month, the series, number, emission type and record id, so any change to
					// those fields changes the file name and the Id attribute.
					String chave = this.gerarChaveDeAcesso(ea, empresaAtiva, tipoEmissao);
					
					//Alterar status
					ea.setEa70chave(chave);
					// Key and status are saved before the XML is built. If a later step throws,
					// the rollback discards this save, and the object in memory still holds the
					// new values.
					ea.setEa70status(1);
					
					ea70Dao.saveOrUpdate(ea);
					
					int ambiente = 0;
					// Same production-date rule as the event methods. The result only picks the
					// tpAmb value: 1 when the difference is zero or more, otherwise 2.
					if (MetodosDiversos.dateDif(this.dtProdMDFe, ea.getEa70dtemis(), MetodosDiversos.TipoData.DIAS) >= 0) {
						ambiente = 1;
					}
					
					ElementXML xml = new ElementXML("MDFe");
					// Registered replacements: newlines are removed, Ç/ç become C/c, and the five
					// XML special characters become their entity forms.
					xml.addCaracterSubstituir('\n', "");
					xml.addCaracterSubstituir('Ç', "C");
					xml.addCaracterSubstituir('ç', "c");
					xml.addCaracterSubstituir('<', "&lt;");
					xml.addCaracterSubstituir('>', "&gt;");
					xml.addCaracterSubstituir('&', "&amp;");					
					xml.addCaracterSubstituir('"', "&quot;");
					xml.addCaracterSubstituir('\'', "&#39;");
					
					//Elemento raiz
					xml.setNamespace("http://www.portalfiscal.inf.br/mdfe");
					
					//Dados do cabeçalho
					ElementXML infMdfe = xml.addFilho("infMDFe");
					infMdfe.setAttribute("versao", "3.00");
					// The Id is "MDFe" followed by the 44-digit key, the same value that names the
					// output file.
					infMdfe.setAttribute("Id", "MDFe" + chave);
					
					
					//Identificação
					ElementXML ide = infMdfe.addFilho("ide");
					ide.addFilho("cUF", empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
					// The value comes from the production-date comparison above: 1 when ambiente
					// is set, otherwise 2.
					ide.addFilho("tpAmb", (ambiente != 0) ? 1 : 2, true);
					ide.addFilho("tpEmit", 2, true);
					ide.addFilho("mod", "58", true);
					ide.addFilho("serie", ea.getEa70serie(), true);
					ide.addFilho("nMDF", ea.getEa70num(), true);
					// The record id is adjusted to eight positions here and in gerarChaveDeAcesso,
					// so cMDF matches the eight digits just before the check digit in the key.
					ide.addFilho("cMDF", StringUtils.ajustarCampo(ea.getEa70id(), 8), true);
					// substring(43) takes the 44th character, which is the check digit appended
					// last by gerarChaveDeAcesso.
					ide.addFilho("cDV", chave.substring(43), true);
					ide.addFilho("modal", 1, true);
					// Built from the stored emission date and time, seconds set to zero, followed
					// by the -02:00 or -03:00 offset chosen at construction.
					ide.addFilho("dhEmi", this.dataFormatoUTC(ea.getEa70dtemis(), ea.getEa70hremis()), false);
					ide.addFilho("tpEmis", tipoEmissao, true);
					ide.addFilho("procEmi", 0, true);
					ide.addFilho("verProc", "SAM3", true);
					// A missing loading or unloading state is passed as null instead of being
					// dereferenced.
					ide.addFilho("UFIni", (ea.getAa60ByEa70ufcarrega() == null) ? null : ea.getAa60ByEa70ufcarrega().getAa60uf(), true);
					ide.addFilho("UFFim", (ea.getAa60ByEa70ufdescarrega() == null) ? null : ea.getAa60ByEa70ufdescarrega().getAa60uf(), true);

					ElementXML infMunCarrega = ide.addFilho("infMunCarrega");
					// The loading municipality always comes from the active company's address, not
					// from any field of the manifest record.
					infMunCarrega.addFilho("cMunCarrega", empresaAtiva.getAa601ByAa65municipio().getAa601codibge(), true);
					infMunCarrega.addFilho("xMunCarrega", empresaAtiva.getAa601ByAa65municipio().getAa601nome(), true);
					
					//Emitente
					ElementXML emit = infMdfe.addFilho("emit");
					// Only digits of the tax number are kept, then the value is adjusted to 14
					// positions.
					emit.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14), true);
					// inscrEstadual turns a null or exempt registration into "ISENTO" and strips
					// non-digits otherwise.
					emit.addFilho("IE", this.inscrEstadual(empresaAtiva.getAa65ie()), true);
					emit.addFilho("xNome", empresaAtiva.getAa65rs(), true, 60);
					emit.addFilho("xFant", empresaAtiva.getAa65fantasia(), false, 60);

					ElementXML enderEmit = emit.addFilho("enderEmit");
					enderEmit.addFilho("xLgr", empresaAtiva.getAa65endereco(), true, 60);
					enderEmit.addFilho("nro", empresaAtiva.getAa65numero(), true);
					enderEmit.addFilho("xCpl", empresaAtiva.getAa65complem(), false, 60);
					enderEmit.addFilho("xBairro", empresaAtiva.getAa65bairro(), true, 60);
					enderEmit.addFilho("cMun", empresaAtiva.getAa601ByAa65municipio().getAa601codibge(), true);
					enderEmit.addFilho("xMun", empresaAtiva.getAa601ByAa65municipio().getAa601nome(), true, 60);
					enderEmit.addFilho("CEP", (empresaAtiva.getAa62ByAa65cep() == null) ? null : empresaAtiva.getAa62ByAa65cep().getAa62cep(), true);
					enderEmit.addFilho("UF", empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf(), true);
					// Phone selection: null when there is no phone, the phone alone when the area
					// code is null, otherwise area code and phone concatenated, e.g. "11" and
					// "33334444" give "1133334444".
					enderEmit.addFilho("fone", 
							(empresaAtiva.getAa65fone() == null) ? null : 
							(empresaAtiva.getAa65dddfone() == null) ? empresaAtiva.getAa65fone() :
							(empresaAtiva.getAa65dddfone() + empresaAtiva.getAa65fone()), false);
					enderEmit.addFilho("email", empresaAtiva.getAa65email(), true);
					
					//Informações do modal
					ElementXML infModal = infMdfe.addFilho("infModal");
					infModal.setAttribute("versaoModal", "3.00");
										
					// Never null here, because validarDadosMDFe rejects records without a traction
					// vehicle.
					Aa85 aa85ByEa70veiculo1 = ea.getAa85ByEa70veiculo1();
					
					ElementXML rodo = infModal.addFilho("rodo");
					
					rodo.addFilho("infANTT").addFilho("RNTRC", aa85ByEa70veiculo1.getAa85rntrc(), false);
					
					ElementXML veicTracao = rodo.addFilho("veicTracao");
					veicTracao.addFilho("cInt", aa85ByEa70veiculo1.getAa85codigo(), false);
					veicTracao.addFilho("placa", aa85ByEa70veiculo1.getAa85placa(), true);
					veicTracao.addFilho("RENAVAM", aa85ByEa70veiculo1.getAa85renavam(), false);
					veicTracao.addFilho("tara", aa85ByEa70veiculo1.getAa85tara(), true);
					// intValue truncates, so a capacity below 1 (for example 0.5) counts as zero
					// and is passed as null, the same as an exact zero. Trailers below write their
					// capacities unchanged.
					veicTracao.addFilho("capKG", ((aa85ByEa70veiculo1.getAa85capkg().intValue() == 0) ? null : aa85ByEa70veiculo1.getAa85capkg()), false);
					veicTracao.addFilho("capM3", ((aa85ByEa70veiculo1.getAa85capm3().intValue() == 0) ? null : aa85ByEa70veiculo1.getAa85capm3()), false);
					
					// Terceiro 1 adds an owner block. Tercti 0 writes a 14-position CNPJ; any
					// other value writes an 11-position CPF, both from the digits of the same
					// field.
					if (aa85ByEa70veiculo1.getAa85terceiro().intValue() == 1) {
						ElementXML prop = veicTracao.addFilho("prop");
						if (aa85ByEa70veiculo1.getAa85tercti().intValue() == 0) {
							prop.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(aa85ByEa70veiculo1.getAa85tercni()), 14), true);
						} else {
							prop.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(aa85ByEa70veiculo1.getAa85tercni()), 11), true);
						}
						prop.addFilho("RNTRC", aa85ByEa70veiculo1.getAa85rntrc(), true);
						prop.addFilho("xNome", aa85ByEa70veiculo1.getAa85tercnome(), true);
						prop.addFilho("IE", this.inscrEstadual(aa85ByEa70veiculo1.getAa85tercie()), true);
						prop.addFilho("UF", (aa85ByEa70veiculo1.getAa60ByAa85tercuf() == null) ? null : aa85ByEa70veiculo1.getAa60ByAa85tercuf().getAa60uf(), true);
						// For the traction vehicle the owner type is written as stored; for
						// trailers it is adjusted to two positions.
						prop.addFilho("tpProp", aa85ByEa70veiculo1.getAa85terctipo(), true);
					}

					ElementXML condutor = veicTracao.addFilho("condutor");
					// The driver's name and CPF come from the manifest record, not from the
					// vehicle; only digits of the CPF are kept, adjusted to 11 positions.
					condutor.addFilho("xNome", ea.getEa70motonome(), true, 60);
					condutor.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ea.getEa70motocpf()), 11), true);
					
					veicTracao.addFilho("tpRod", StringUtils.ajustarCampo(aa85ByEa70veiculo1.getAa85rodado(),2), true);
					veicTracao.addFilho("tpCar", StringUtils.ajustarCampo(aa85ByEa70veiculo1.getAa85carroceria(),2), true);
					veicTracao.addFilho("UF", (aa85ByEa70veiculo1.getAa60ByAa85uflicenc() == null) ? null : aa85ByEa70veiculo1.getAa60ByAa85uflicenc().getAa60uf(), true);

					//Reboques
					for (int numVeiculo = 2; numVeiculo <= 3; numVeiculo++) {
						Aa85 aa = (numVeiculo == 2) ? ea.getAa85ByEa70veiculo2() : ea.getAa85ByEa70veiculo3();
						
						if (aa != null) {
							ElementXML veicReboque = rodo.addFilho("veicReboque");
							veicReboque.addFilho("cInt", aa.getAa85codigo(), false);
							veicReboque.addFilho("placa", aa.getAa85placa(), true);
							veicReboque.addFilho("tara", aa.getAa85tara(), true);
							// Unlike the traction vehicle, zero capacities are written as they are
							// here.
							veicReboque.addFilho("capKG", aa.getAa85capkg(), true);
							veicReboque.addFilho("capM3", aa.getAa85capm3(), true);
							
							if (aa.getAa85terceiro().intValue() == 1) {
								ElementXML prop = veicReboque.addFilho("prop");
								if (aa.getAa85tercti().intValue() == 0) {
									prop.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(aa.getAa85tercni()), 14), true);
								} else {
									prop.addFilho("CPF", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(aa.getAa85tercni()), 11), true);
								}
								prop.addFilho("RNTRC", aa.getAa85rntrc(), true);
								prop.addFilho("xNome", aa.getAa85tercnome(), true);
								prop.addFilho("IE", this.inscrEstadual(aa.getAa85tercie()), true);
								prop.addFilho("UF", (aa.getAa60ByAa85tercuf() == null) ? null : aa.getAa60ByAa85tercuf().getAa60uf(), true);
								prop.addFilho("tpProp", StringUtils.ajustarCampo(aa.getAa85terctipo(),2), true);
							}
								
							// Trailer body type is written as stored, without the two-position
							// adjustment used for the traction vehicle.
							veicReboque.addFilho("tpCar", aa.getAa85carroceria(), true);
							veicReboque.addFilho("UF", (aa.getAa60ByAa85uflicenc() == null) ? null : aa.getAa60ByAa85uflicenc().getAa60uf(), true);
						}
						
					}

					
	                // infDoc holds one infMunDescarga per distinct delivery municipality, each
	                // with the NF-e keys placed under it.
	                ElementXML infDoc = infMdfe.addFilho("infDoc");
	                // Holds the unloading element created most recently; each infNFe below is
	                // attached to whatever element this variable references at that moment.
	                ElementXML infMunDescarga = null;
	                
	                //Muncípios de entrega
	                Set<Long> set = new HashSet<Long>();
	                for (Ea701 ea701 : this.ea701Dao.findDoctosByMunicipioEntrega(ea.getEa70id())) {
	                	Ea012 ea012 = this.ea012Dao.findByUniqueKey(ea701.getEa01().getEa01id());
	                	// Documents without a delivery municipality are skipped; validarDadosMDFe
	                	// already rejects manifests containing one.
	                	if (ea012.getAa601ByEa012emunicipio() != null) {
	                		if (!set.contains(ea012.getAa601ByEa012emunicipio().getAa601id())) {
			                    infMunDescarga = infDoc.addFilho("infMunDescarga");
	                		    infMunDescarga.addFilho("cMunDescarga", ea012.getAa601ByEa012emunicipio().getAa601codibge(), true);
	                		    infMunDescarga.addFilho("xMunDescarga", ea012.getAa601ByEa012emunicipio().getAa601nome(), true);
	                		    set.add(ea012.getAa601ByEa012emunicipio().getAa601id());
	                		}
	                		ElementXML infNFe = infMunDescarga.addFilho("infNFe");
	                		infNFe.addFilho("chNFe", ea701.getEa01().getEa01chavenfe(), true);
	                		// Transport units: the traction vehicle is type 1 and each trailer
	                		// present is type 2, all identified by plate. A manifest with a
	                		// tractor and one trailer gives each NF-e two infUnidTransp entries.
	                		if (aa85ByEa70veiculo1 != null) {
		    	                ElementXML infUnidTransp = infNFe.addFilho("infUnidTransp");
		    	                infUnidTransp.addFilho("tpUnidTransp", 1, true);
		    	                infUnidTransp.addFilho("idUnidTransp", aa85ByEa70veiculo1.getAa85placa(), true);
	                		}
	                		Aa85 aa85ByEa70veiculo2 = ea.getAa85ByEa70veiculo2();
	                		if (aa85ByEa70veiculo2 != null) {
		    	                ElementXML infUnidTransp = infNFe.addFilho("infUnidTransp");
		    	                infUnidTransp.addFilho("tpUnidTransp", 2, true);
		    	                infUnidTransp.addFilho("idUnidTransp", aa85ByEa70veiculo2.getAa85placa(), true);
	                		}
	                		Aa85 aa85ByEa70veiculo3 = ea.getAa85ByEa70veiculo3();
	                		if (aa85ByEa70veiculo3 != null) {
		    	                ElementXML infUnidTransp = infNFe.addFilho("infUnidTransp");
		    	                infUnidTransp.addFilho("tpUnidTransp", 2, true);
		    	                infUnidTransp.addFilho("idUnidTransp", aa85ByEa70veiculo3.getAa85placa(), true);
	                		}
	                	}
	                }
					
	                ElementXML tot = infMdfe.addFilho("tot");
	                // Counts every linked document row, independent of how many infNFe elements
	                // were written above.
	                tot.addFilho("qNFe", ea.getEa701s().size(), false);
	                // Two decimals with '.' as separator; a null or zero value yields null because
	                // branco is true.
	                tot.addFilho("vCarga", this.ajustarDecimalXML(ea.getEa70valor(), 2, true), true);
	                // Unit code 1 when the stored unit flag is 0, otherwise 2, adjusted to two
	                // positions.
	                tot.addFilho("cUnid", StringUtils.ajustarCampo(ea.getEa70unidpb().intValue() == 0 ? 1 : 2, 2), true);
	                // Gross weight uses four decimals; null or zero again yields null.
	                tot.addFilho("qCarga", this.ajustarDecimalXML(ea.getEa70pesobruto(), 4, true), true);

	                ElementXML infAdic = infMdfe.addFilho("infAdic"); 
	                // Free-text fields; the numbers passed with them are 2000 and 5000.
	                infAdic.addFilho("infAdFisco", ea.getEa70obsfisco(), false, 2000);
	                infAdic.addFilho("infCpl", ea.getEa70obscontrib(), false, 5000);
					
					// The closing tag is replaced by a constant Signature element followed by the
					// closing tag again, so that block becomes the last child of MDFe. It is the
					// same literal text for every record and in both event methods.
					String xmlAssinado = xml.toString().replace("</MDFe>", "<Signature xmlns=\"http://www.w3.org/2000/09/xmldsig#\"><SignedInfo><CanonicalizationMethod Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/><SignatureMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#rsa-sha1\"/><Reference URI=\"#MDFe35140203285026000111580010000000011091007262\"><Transforms><Transform Algorithm=\"http://www.w3.org/2000/09/xmldsig#enveloped-signature\"/><Transform Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/></Transforms><DigestMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#sha1\"/><DigestValue>pvZBMxD4TrS8vPmgcdNPdNf+hLo=</DigestValue></Reference></SignedInfo><SignatureValue>Gh6hl1Kjg8b25Ar/+J91OR20Ddn8kdMVIwJAVvdfAWwjylmeSbcIOSbM+ZPdopy1v5nPJtqTHamPqIXr8KFI4oufswJzeRY0A9jDuLJMK+MO5prcvZ9bzeSW0fS1DUwPWn/T9BIYuISJwWn7QwNWmmuSaNz6xm+ZpPUiy2PcJOpdazlWUowBjRzbZAOCx/Zmt+XtSEOTjzXBGu69ACngG7KxdiaY/H75HXiR6+v2yffXaWidxuZ0MU2zFCPtyz4rlCfkHMsmc47pcyXtbAhg/7h945MTSDFXaxNEDTpjsfacrKN5VjUXWCtKbaLSinGuirHpR9omMhAmCv2gbU2iPQ==</SignatureValue><KeyInfo><X509Data><X509Certificate>MIIH0DCCBbigAwIBAgIIeDExrCEWdX0wDQYJKoZIhvcNAQELBQAwTDELMAkGA1UEBhMCQlIxEzARBgNVBAoTCklDUC1CcmFzaWwxKDAmBgNVBAMTH1NFUkFTQSBDZXJ0aWZpY2Fkb3JhIERpZ2l0YWwgdjIwHhcNMTMwMzA4MTcxMjAwWhcNMTQwMzA4MTcxMjAwWjCB7TELMAkGA1UEBhMCQlIxEzARBgNVBAoTCklDUC1CcmFzaWwxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRgwFgYDVQQLEw8wMDAwMDEwMDM5MDA3MjQxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRQwEgYDVQQLEwsoRU0gQlJBTkNPKTEUMBIGA1UECxMLKEVNIEJSQU5DTykxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRQwEgYDVQQLEwsoRU0gQlJBTkNPKTErMCkGA1UEAxMiQ09ORFVQQVIgQ09ORFVUT1JFUyBFTEVUUklDT1MgTFREQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAIsiD1bbdmOU84vYPNkOVjoW2lQe1Ahcp4pIM4CBAGFAcPkEeZVen8rXZHDnxFwMd0reFW1TBA/8l6K09DewVEF0uX7kh1ob26dH+qXmaPq7Bo4y//X7Xlqc/Vq0a79shofoDC+/gtu1IKLWN/0eC7PJsWUKC3Ub7hnrhHwrQht4dr0TkqXz/qgbwYnenQCRoiOU8fQy3LL8uE/a2YkUKPGzQEuzQ3gFczSIiHKZpEj7sIbK2UTONlQjcJf/XT+uaNlcg0BXRQxRsmo0hWZGFBiMG2h2WSkTq+St3Di8c5kzWe/7j+DLkm18VvgR/S1BmZJrZf08rIOGMWbgJNy/8hECAwEAAaOCAxIwggMOMIGXBggrBgEFBQcBAQSBijCBhzBHBggrBgEFBQcwAoY7aHR0cDovL3d3dy5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL2NhZGVpYXMvc2VyYXNhY2R2Mi5wN2IwPAYIKwYBBQUHMAGGMGh0dHA6Ly9vY3NwLmNlcnRpZmljYWRvZGlnaXRhbC5jb20uYnIvc2VyYXNhY2R2MjAfBgNVHSMEGDAWgBSa4IMQ1yab6bragrKBzjka04dwhjBxBgNVHSAEajBoMGYGBmBMAQIBBjBcMFoGCCsGAQUFBwIBFk5odHRwOi8vcHVibGljYWNhby5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL3JlcG9zaXRvcmlvL2RwYy9kZWNsYXJhY2FvLXNjZC5wZGYwgfAGA1UdHwSB6DCB5TBJoEegRYZDaHR0cDovL3d3dy5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL3JlcG9zaXRvcmlvL2xjci9zZXJhc2FjZHYyLmNybDBDoEGgP4Y9aHR0cDovL2xjci5jZXJ0aWZpY2Fkb3MuY29tLmJyL3JlcG9zaXRvcmlvL2xjci9zZXJhc2FjZHYyLmNybDBToFGgT4ZNaHR0cDovL3JlcG9zaXRvcmlvLmljcGJyYXNpbC5nb3YuYnIvbGNyL1NlcmFzYS9yZXBvc2l0b3Jpby9sY3Ivc2VyYXNhY2R2Mi5jcmwwDgYDVR0PAQH/BAQDAgXgMB0GA1UdJQQWMBQGCCsGAQUFBwMCBggrBgEFBQcDBDCBuwYDVR0RBIGzMIGwgR1TSURORVlAQ09OVEFCSUxFU1FVRU1BLkNPTS5CUqA+BgVgTAEDBKA1EzMwMTA5MTk1Mzg1OTA4MzgwODA2MDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDCgGwYFYEwBAwKgEhMQSk9TRSBQQVJETyBGSUxIT6AZBgVgTAEDA6AQEw4wMzI4NTAyNjAwMDExMaAXBgVgTAEDB6AOEwwwMDAwMDAwMDAwMDAwDQYJKoZIhvcNAQELBQADggIBAGSVUIy4W8eco7Ji+O9WaZEpnQfXNoMPyklREw94KNzzXdN/xTGIhU36om9r+xgYNojnUbBz4Dr0o0yRx6no7AfQszSrXRUvwdLyNEQEF0yrhyE3L6fwCzSbg2WQIVey+O49JxVZwdvfVPbp090yuRAw4VZTwIAOhgj2oET1snuZPNls89ONv5ghhvHm0pmttwVb2f3JKlU0qjUsnz3wexRiauEg6VoitI8czULprgu0AKqDOxTWRswbBjpttyz/7lgE7l1QaIhgJMd5I4b5HPkNj4yhm6CK6ChNqthNYLHD3EzQlTmuPMSrHsy1wRYp9Qf/uxmuhUDrzzsKa+enB5uf/LL+Hpw08Z/XfNUsRqV326dez0Qc4exi2r8kIdZ8JQr4Ep8LBH8iszctDAOXYNDrnbgU2xnO1XUykiE7W45mfXiYq+lzibh9ds+sybmmYe8CN8wExPYP8rbPHanH+N4vUZLjb8BePyvi8jCc7yULlPaTx6s+pp0LFlzFoksSkPHkjvgJ4uJNZ2vnOtNo2GPToNSGA1fh5LFRqBpmOufDwTKLApIPSjOpcNoS6eE/WdxB58UjWRYtL1rk9CjlwwlaC2+IDboRWjtRkdA2LqxUkh/2vz7mts1R25tK5xcNBeUPIOMt7DeimabkoxcPyqO05yWV3kcE1nj0bRPf/qjg</X509Certificate></X509Data></KeyInfo></Signature></MDFe>");
						
					//Gerar arquivo XML MDFe
					try {
						// Written first under a .tmp name and renamed to "<key>-mdfe.xml" only
						// after the stream is closed, so a complete .xml never shares its name
						// with a half-written file. Any leftover temp from an earlier run is
						// removed first.
						String caminho = diretorio + File.separator + chave + "-mdfe.tmp";
						
						File tmpFile = new File(caminho);
						if (tmpFile.exists()) {
							tmpFile.delete();
						}
						tmpFile.createNewFile();
						
						// try-with-resources closes the stream before the rename; the content is
						// encoded as UTF-8.
						try (FileOutputStream out = new FileOutputStream(tmpFile)) {
							out.write(xmlAssinado.getBytes("UTF-8"));
							out.flush();
						}
	
						new File(caminho).renameTo(new File(diretorio + File.separator + chave + "-mdfe.xml"));
					} catch (IOException x) {
						// A write failure undoes this record's status change before rethrowing.
						// The outer catch then calls rollback again and closes the session.
						RootDAO.rollback(transaction);
						throw x;
					}

					// Committed only after the file is on disk, so a saved status 1 always has a
					// written file unless the rename step fails silently.
					RootDAO.commit(transaction);
				} catch (ValidacaoException x) {
					// Validation errors raised while building this record are rethrown with the
					// MDF-e number in front. The outer catch still applies, so the session is
					// rolled back and closed.
					RootDAO.rollback(transaction);
					throw new ValidacaoException("MDFe: " + ea.getEa70num() + ". " + x.getMessage());
				}
			}

		} catch (Exception e) {
			// Reached by any exception, including the rethrows above, so rollback may run more
			// than once on the same transaction.
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

		
	}	
	
	//Gerar XML MDFe cancelado
    private void gerarXMLMDFeCancelado(String diretorio, List<Ea70> mdfes, Date date) throws ThreadCanceladaException, Exception, ValidacaoException {
		// Emits a cancellation event for each record: status 1 is saved, an eventoMDFe of type
		// 110111 is built with the stored key, protocol and reason, and the file is written and
		// renamed to "<key>-canc.xml".
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			
			// gerarXMLMDFe already rejects a null directory before calling this method.
			if (diretorio == null) {
				throw new ValidacaoException("Necessário informar o diretório.");
			}
			
			//Empresa ativa
			Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();			
			// Both checks are needed because cOrgao is read from the company's municipality and
			// its state's IBGE code, and either being null would otherwise fail deep in the XML
			// build.
			if (empresaAtiva.getAa601ByAa65municipio() == null) {
				throw new ValidacaoException("Necessário informar o município da empresa ativa.");
			}
			if (empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge() == null) {
				throw new ValidacaoException("Necessário informar o código IBGE do estado referente ao município da empresa ativa.");
			}
			
			// dhEvento uses this formatter, which writes the current local time with no offset,
			// unlike dhEmi in the send path.
			SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			
			//Validar MDFe
			for (Ea70 ea : mdfes) {
				// Protocol and reason are checked for every record before any status changes, so
				// one missing value aborts the whole group untouched.
				this.validarDadosMDFeCancelado(ea);
			}

			//Gerar
			for (Ea70 ea : mdfes) {
				transaction.beginTransaction();
				
				super.setMensagem("Gerando XML. MDF-e: " + ea.getEa70num());
				
				//Alterar status
				ea.setEa70status(1);
				// Saved inside this record's transaction, which commits only after the file is
				// written.
				this.ea70Dao.saveOrUpdate(ea);
								
				// Despite its name, this value is only the production-date decision used to pick
				// tpAmb, not the emission type of the key.
				int tipoEmissao = 0;
				if (MetodosDiversos.dateDif(date, ea.getEa70dtemis(), MetodosDiversos.TipoData.DIAS) >= 0) {
					tipoEmissao = 1;
				}
				
				//Gerar XML do cancelamento
				ElementXML evento = new ElementXML("eventoMDFe");
				evento.setNamespace("http://www.portalfiscal.inf.br/mdfe");
				evento.setAttribute("versao", "3.00");
				
				ElementXML infEvento = evento.addFilho("infEvento");
				// The Id is "ID", then the event code 110111, then the 44-digit stored key, then
				// sequence 1 adjusted to two positions.
				infEvento.setAttribute("Id", "ID110111" + ea.getEa70chave() + StringUtils.ajustarCampo(1,2));
				infEvento.addFilho("cOrgao", empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
				infEvento.addFilho("tpAmb", (tipoEmissao != 0) ? 1 : 2, true);
				infEvento.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14), true);
				infEvento.addFilho("chMDFe", ea.getEa70chave(), true);
				// Stamped with the clock at generation time, not with the stored cancellation
				// date.
				infEvento.addFilho("dhEvento", formato.format(new Date()), true);
				infEvento.addFilho("tpEvento", "110111", true);
				// The sequence is always 1; the Id above carries the same value.
				infEvento.addFilho("nSeqEvento", 1, true);
				
				ElementXML detEvento = infEvento.addFilho("detEvento");
				detEvento.setAttribute("versaoEvento", "3.00");

				ElementXML evCanc = detEvento.addFilho("evCancMDFe");
				evCanc.addFilho("descEvento", "Cancelamento", true);
				// Protocol and reason are non-null here because validarDadosMDFeCancelado checked
				// them.
				evCanc.addFilho("nProt", ea.getEa70protocolo(), true);
				evCanc.addFilho("xJust", ea.getEa70cancmotivo(), true);
				
				String xmlAssinado = evento.toString().replace("</eventoMDFe>", "<Signature xmlns=\"http://www.w3.org/2000/09/xmldsig#\"><SignedInfo><CanonicalizationMethod Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/><SignatureMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#rsa-sha1\"/><Reference URI=\"#MDFe35140203285026000111580010000000011091007262\"><Transforms><Transform Algorithm=\"http://www.w3.org/2000/09/xmldsig#enveloped-signature\"/><Transform Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/></Transforms><DigestMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#sha1\"/><DigestValue>pvZBMxD4TrS8vPmgcdNPdNf+hLo=</DigestValue></Reference></SignedInfo><SignatureValue>Gh6hl1Kjg8b25Ar/+J91OR20Ddn8kdMVIwJAVvdfAWwjylmeSbcIOSbM+ZPdopy1v5nPJtqTHamPqIXr8KFI4oufswJzeRY0A9jDuLJMK+MO5prcvZ9bzeSW0fS1DUwPWn/T9BIYuISJwWn7QwNWmmuSaNz6xm+ZpPUiy2PcJOpdazlWUowBjRzbZAOCx/Zmt+XtSEOTjzXBGu69ACngG7KxdiaY/H75HXiR6+v2yffXaWidxuZ0MU2zFCPtyz4rlCfkHMsmc47pcyXtbAhg/7h945MTSDFXaxNEDTpjsfacrKN5VjUXWCtKbaLSinGuirHpR9omMhAmCv2gbU2iPQ==</SignatureValue><KeyInfo><X509Data><X509Certificate>MIIH0DCCBbigAwIBAgIIeDExrCEWdX0wDQYJKoZIhvcNAQELBQAwTDELMAkGA1UEBhMCQlIxEzARBgNVBAoTCklDUC1CcmFzaWwxKDAmBgNVBAMTH1NFUkFTQSBDZXJ0aWZpY2Fkb3JhIERpZ2l0YWwgdjIwHhcNMTMwMzA4MTcxMjAwWhcNMTQwMzA4MTcxMjAwWjCB7TELMAkGA1UEBhMCQlIxEzARBgNVBAoTCklDUC1CcmFzaWwxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRgwFgYDVQQLEw8wMDAwMDEwMDM5MDA3MjQxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRQwEgYDVQQLEwsoRU0gQlJBTkNPKTEUMBIGA1UECxMLKEVNIEJSQU5DTykxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRQwEgYDVQQLEwsoRU0gQlJBTkNPKTErMCkGA1UEAxMiQ09ORFVQQVIgQ09ORFVUT1JFUyBFTEVUUklDT1MgTFREQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAIsiD1bbdmOU84vYPNkOVjoW2lQe1Ahcp4pIM4CBAGFAcPkEeZVen8rXZHDnxFwMd0reFW1TBA/8l6K09DewVEF0uX7kh1ob26dH+qXmaPq7Bo4y//X7Xlqc/Vq0a79shofoDC+/gtu1IKLWN/0eC7PJsWUKC3Ub7hnrhHwrQht4dr0TkqXz/qgbwYnenQCRoiOU8fQy3LL8uE/a2YkUKPGzQEuzQ3gFczSIiHKZpEj7sIbK2UTONlQjcJf/XT+uaNlcg0BXRQxRsmo0hWZGFBiMG2h2WSkTq+St3Di8c5kzWe/7j+DLkm18VvgR/S1BmZJrZf08rIOGMWbgJNy/8hECAwEAAaOCAxIwggMOMIGXBggrBgEFBQcBAQSBijCBhzBHBggrBgEFBQcwAoY7aHR0cDovL3d3dy5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL2NhZGVpYXMvc2VyYXNhY2R2Mi5wN2IwPAYIKwYBBQUHMAGGMGh0dHA6Ly9vY3NwLmNlcnRpZmljYWRvZGlnaXRhbC5jb20uYnIvc2VyYXNhY2R2MjAfBgNVHSMEGDAWgBSa4IMQ1yab6bragrKBzjka04dwhjBxBgNVHSAEajBoMGYGBmBMAQIBBjBcMFoGCCsGAQUFBwIBFk5odHRwOi8vcHVibGljYWNhby5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL3JlcG9zaXRvcmlvL2RwYy9kZWNsYXJhY2FvLXNjZC5wZGYwgfAGA1UdHwSB6DCB5TBJoEegRYZDaHR0cDovL3d3dy5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL3JlcG9zaXRvcmlvL2xjci9zZXJhc2FjZHYyLmNybDBDoEGgP4Y9aHR0cDovL2xjci5jZXJ0aWZpY2Fkb3MuY29tLmJyL3JlcG9zaXRvcmlvL2xjci9zZXJhc2FjZHYyLmNybDBToFGgT4ZNaHR0cDovL3JlcG9zaXRvcmlvLmljcGJyYXNpbC5nb3YuYnIvbGNyL1NlcmFzYS9yZXBvc2l0b3Jpby9sY3Ivc2VyYXNhY2R2Mi5jcmwwDgYDVR0PAQH/BAQDAgXgMB0GA1UdJQQWMBQGCCsGAQUFBwMCBggrBgEFBQcDBDCBuwYDVR0RBIGzMIGwgR1TSURORVlAQ09OVEFCSUxFU1FVRU1BLkNPTS5CUqA+BgVgTAEDBKA1EzMwMTA5MTk1Mzg1OTA4MzgwODA2MDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDCgGwYFYEwBAwKgEhMQSk9TRSBQQVJETyBGSUxIT6AZBgVgTAEDA6AQEw4wMzI4NTAyNjAwMDExMaAXBgVgTAEDB6AOEwwwMDAwMDAwMDAwMDAwDQYJKoZIhvcNAQELBQADggIBAGSVUIy4W8eco7Ji+O9WaZEpnQfXNoMPyklREw94KNzzXdN/xTGIhU36om9r+xgYNojnUbBz4Dr0o0yRx6no7AfQszSrXRUvwdLyNEQEF0yrhyE3L6fwCzSbg2WQIVey+O49JxVZwdvfVPbp090yuRAw4VZTwIAOhgj2oET1snuZPNls89ONv5ghhvHm0pmttwVb2f3JKlU0qjUsnz3wexRiauEg6VoitI8czULprgu0AKqDOxTWRswbBjpttyz/7lgE7l1QaIhgJMd5I4b5HPkNj4yhm6CK6ChNqthNYLHD3EzQlTmuPMSrHsy1wRYp9Qf/uxmuhUDrzzsKa+enB5uf/LL+Hpw08Z/XfNUsRqV326dez0Qc4exi2r8kIdZ8JQr4Ep8LBH8iszctDAOXYNDrnbgU2xnO1XUykiE7W45mfXiYq+lzibh9ds+sybmmYe8CN8wExPYP8rbPHanH+N4vUZLjb8BePyvi8jCc7yULlPaTx6s+pp0LFlzFoksSkPHkjvgJ4uJNZ2vnOtNo2GPToNSGA1fh5LFRqBpmOufDwTKLApIPSjOpcNoS6eE/WdxB58UjWRYtL1rk9CjlwwlaC2+IDboRWjtRkdA2LqxUkh/2vz7mts1R25tK5xcNBeUPIOMt7DeimabkoxcPyqO05yWV3kcE1nj0bRPf/qjg</X509Certificate></X509Data></KeyInfo></Signature></eventoMDFe>");
											
				//Gerar arquivo XML de cancelamento
				try {
					// The temporary name uses the record number, while the final name after the
					// rename uses the stored key.
					String caminho = diretorio + File.separator + ea.getEa70num() + "-enc.tmp";
					
					File tmpFile = new File(caminho);
					if (tmpFile.exists()) {
						tmpFile.delete();
					}
					tmpFile.createNewFile();
					
					try (FileOutputStream out = new FileOutputStream(tmpFile)) {
						out.write(xmlAssinado.getBytes("UTF-8"));
						out.flush();
					}

					// The rename happens only after the stream has been closed by
					// try-with-resources.
					new File(caminho).renameTo(new File(diretorio + File.separator + ea.getEa70chave() + "-canc.xml"));
				} catch (IOException x) {
					RootDAO.rollback(transaction);
					throw x;
				}

				// Committed after the file exists, matching the send path's ordering.
				RootDAO.commit(transaction);
				
			}
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
    }	

	//Gerar XML MDFe encerrado
    private void gerarXMLMDFeEncerrado(String diretorio, List<Ea70> mdfes, Date date) throws ThreadCanceladaException, Exception, ValidacaoException {
		// Emits a closing event for each record: status 1 is saved, an eventoMDFe of type 110112
		// is built with the stored key, protocol, closing date and the company's state and
		// municipality codes, and the file is written and renamed to "<key>-enc.xml".
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			
			if (diretorio == null) {
				throw new ValidacaoException("Necessário informar o diretório.");
			}
			
			//Empresa ativa
			Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();			
			// Required because cOrgao, cUF and cMun below are all read from the company's
			// municipality.
			if (empresaAtiva.getAa601ByAa65municipio() == null) {
				throw new ValidacaoException("Necessário informar o município da empresa ativa.");
			}
			if (empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge() == null) {
				throw new ValidacaoException("Necessário informar o código IBGE do estado referente ao município da empresa ativa.");
			}
			
			SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			// Date-only pattern for dtEnc; the closing date is never null here because
			// gerarXMLMDFe routes only records that have one.
			SimpleDateFormat formatoData = new SimpleDateFormat("yyyy-MM-dd");

			//Gerar
			for (Ea70 ea : mdfes) {
				// Unlike the other two paths, records are not validated beforehand, so a missing
				// key or protocol is passed to addFilho as null.
				transaction.beginTransaction();
				
				super.setMensagem("Gerando XML. MDF-e: " + ea.getEa70num());
				
				//Alterar status
				ea.setEa70status(1);
				this.ea70Dao.saveOrUpdate(ea);
								
				int tipoEmissao = 0;
				// Same production-date rule as the other paths; the result only picks tpAmb.
				if (MetodosDiversos.dateDif(date, ea.getEa70dtemis(), MetodosDiversos.TipoData.DIAS) >= 0) {
					tipoEmissao = 1;
				}
				
				//Gerar XML do encerramento
				ElementXML evento = new ElementXML("eventoMDFe");
				evento.setNamespace("http://www.portalfiscal.inf.br/mdfe");
				evento.setAttribute("versao", "3.00");
				
				ElementXML infEvento = evento.addFilho("infEvento");
				// Same Id layout as the cancellation event, with event code 110112.
				infEvento.setAttribute("Id", "ID110112" + ea.getEa70chave() + StringUtils.ajustarCampo(1,2));
				infEvento.addFilho("cOrgao", empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
				infEvento.addFilho("tpAmb", (tipoEmissao != 0) ? 1 : 2, true);
				infEvento.addFilho("CNPJ", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresaAtiva.getAa65ni()), 14), true);
				infEvento.addFilho("chMDFe", ea.getEa70chave(), true);
				infEvento.addFilho("dhEvento", formato.format(new Date()), true);
				infEvento.addFilho("tpEvento", "110112", true);
				infEvento.addFilho("nSeqEvento", 1, true);
				
				ElementXML detEvento = infEvento.addFilho("detEvento");
				detEvento.setAttribute("versaoEvento", "3.00");

				ElementXML evEnc = detEvento.addFilho("evEncMDFe");
				evEnc.addFilho("descEvento", "Encerramento", true);
				evEnc.addFilho("nProt", ea.getEa70protocolo(), true);
				evEnc.addFilho("dtEnc", formatoData.format(ea.getEa70encdata()), true);
				// The state and municipality of closing come from the active company's address,
				// not from the manifest's unloading data.
				evEnc.addFilho("cUF", empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60ibge(), true);
				evEnc.addFilho("cMun", empresaAtiva.getAa601ByAa65municipio().getAa601codibge(), true);
				
				// The same constant Signature block as in the other paths is inserted before the
				// closing eventoMDFe tag.
				String xmlAssinado = evento.toString().replace("</eventoMDFe>", "<Signature xmlns=\"http://www.w3.org/2000/09/xmldsig#\"><SignedInfo><CanonicalizationMethod Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/><SignatureMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#rsa-sha1\"/><Reference URI=\"#MDFe35140203285026000111580010000000011091007262\"><Transforms><Transform Algorithm=\"http://www.w3.org/2000/09/xmldsig#enveloped-signature\"/><Transform Algorithm=\"http://www.w3.org/TR/2001/REC-xml-c14n-20010315\"/></Transforms><DigestMethod Algorithm=\"http://www.w3.org/2000/09/xmldsig#sha1\"/><DigestValue>pvZBMxD4TrS8vPmgcdNPdNf+hLo=</DigestValue></Reference></SignedInfo><SignatureValue>Gh6hl1Kjg8b25Ar/+J91OR20Ddn8kdMVIwJAVvdfAWwjylmeSbcIOSbM+ZPdopy1v5nPJtqTHamPqIXr8KFI4oufswJzeRY0A9jDuLJMK+MO5prcvZ9bzeSW0fS1DUwPWn/T9BIYuISJwWn7QwNWmmuSaNz6xm+ZpPUiy2PcJOpdazlWUowBjRzbZAOCx/Zmt+XtSEOTjzXBGu69ACngG7KxdiaY/H75HXiR6+v2yffXaWidxuZ0MU2zFCPtyz4rlCfkHMsmc47pcyXtbAhg/7h945MTSDFXaxNEDTpjsfacrKN5VjUXWCtKbaLSinGuirHpR9omMhAmCv2gbU2iPQ==</SignatureValue><KeyInfo><X509Data><X509Certificate>MIIH0DCCBbigAwIBAgIIeDExrCEWdX0wDQYJKoZIhvcNAQELBQAwTDELMAkGA1UEBhMCQlIxEzARBgNVBAoTCklDUC1CcmFzaWwxKDAmBgNVBAMTH1NFUkFTQSBDZXJ0aWZpY2Fkb3JhIERpZ2l0YWwgdjIwHhcNMTMwMzA4MTcxMjAwWhcNMTQwMzA4MTcxMjAwWjCB7TELMAkGA1UEBhMCQlIxEzARBgNVBAoTCklDUC1CcmFzaWwxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRgwFgYDVQQLEw8wMDAwMDEwMDM5MDA3MjQxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRQwEgYDVQQLEwsoRU0gQlJBTkNPKTEUMBIGA1UECxMLKEVNIEJSQU5DTykxFDASBgNVBAsTCyhFTSBCUkFOQ08pMRQwEgYDVQQLEwsoRU0gQlJBTkNPKTErMCkGA1UEAxMiQ09ORFVQQVIgQ09ORFVUT1JFUyBFTEVUUklDT1MgTFREQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAIsiD1bbdmOU84vYPNkOVjoW2lQe1Ahcp4pIM4CBAGFAcPkEeZVen8rXZHDnxFwMd0reFW1TBA/8l6K09DewVEF0uX7kh1ob26dH+qXmaPq7Bo4y//X7Xlqc/Vq0a79shofoDC+/gtu1IKLWN/0eC7PJsWUKC3Ub7hnrhHwrQht4dr0TkqXz/qgbwYnenQCRoiOU8fQy3LL8uE/a2YkUKPGzQEuzQ3gFczSIiHKZpEj7sIbK2UTONlQjcJf/XT+uaNlcg0BXRQxRsmo0hWZGFBiMG2h2WSkTq+St3Di8c5kzWe/7j+DLkm18VvgR/S1BmZJrZf08rIOGMWbgJNy/8hECAwEAAaOCAxIwggMOMIGXBggrBgEFBQcBAQSBijCBhzBHBggrBgEFBQcwAoY7aHR0cDovL3d3dy5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL2NhZGVpYXMvc2VyYXNhY2R2Mi5wN2IwPAYIKwYBBQUHMAGGMGh0dHA6Ly9vY3NwLmNlcnRpZmljYWRvZGlnaXRhbC5jb20uYnIvc2VyYXNhY2R2MjAfBgNVHSMEGDAWgBSa4IMQ1yab6bragrKBzjka04dwhjBxBgNVHSAEajBoMGYGBmBMAQIBBjBcMFoGCCsGAQUFBwIBFk5odHRwOi8vcHVibGljYWNhby5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL3JlcG9zaXRvcmlvL2RwYy9kZWNsYXJhY2FvLXNjZC5wZGYwgfAGA1UdHwSB6DCB5TBJoEegRYZDaHR0cDovL3d3dy5jZXJ0aWZpY2Fkb2RpZ2l0YWwuY29tLmJyL3JlcG9zaXRvcmlvL2xjci9zZXJhc2FjZHYyLmNybDBDoEGgP4Y9aHR0cDovL2xjci5jZXJ0aWZpY2Fkb3MuY29tLmJyL3JlcG9zaXRvcmlvL2xjci9zZXJhc2FjZHYyLmNybDBToFGgT4ZNaHR0cDovL3JlcG9zaXRvcmlvLmljcGJyYXNpbC5nb3YuYnIvbGNyL1NlcmFzYS9yZXBvc2l0b3Jpby9sY3Ivc2VyYXNhY2R2Mi5jcmwwDgYDVR0PAQH/BAQDAgXgMB0GA1UdJQQWMBQGCCsGAQUFBwMCBggrBgEFBQcDBDCBuwYDVR0RBIGzMIGwgR1TSURORVlAQ09OVEFCSUxFU1FVRU1BLkNPTS5CUqA+BgVgTAEDBKA1EzMwMTA5MTk1Mzg1OTA4MzgwODA2MDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDAwMDCgGwYFYEwBAwKgEhMQSk9TRSBQQVJETyBGSUxIT6AZBgVgTAEDA6AQEw4wMzI4NTAyNjAwMDExMaAXBgVgTAEDB6AOEwwwMDAwMDAwMDAwMDAwDQYJKoZIhvcNAQELBQADggIBAGSVUIy4W8eco7Ji+O9WaZEpnQfXNoMPyklREw94KNzzXdN/xTGIhU36om9r+xgYNojnUbBz4Dr0o0yRx6no7AfQszSrXRUvwdLyNEQEF0yrhyE3L6fwCzSbg2WQIVey+O49JxVZwdvfVPbp090yuRAw4VZTwIAOhgj2oET1snuZPNls89ONv5ghhvHm0pmttwVb2f3JKlU0qjUsnz3wexRiauEg6VoitI8czULprgu0AKqDOxTWRswbBjpttyz/7lgE7l1QaIhgJMd5I4b5HPkNj4yhm6CK6ChNqthNYLHD3EzQlTmuPMSrHsy1wRYp9Qf/uxmuhUDrzzsKa+enB5uf/LL+Hpw08Z/XfNUsRqV326dez0Qc4exi2r8kIdZ8JQr4Ep8LBH8iszctDAOXYNDrnbgU2xnO1XUykiE7W45mfXiYq+lzibh9ds+sybmmYe8CN8wExPYP8rbPHanH+N4vUZLjb8BePyvi8jCc7yULlPaTx6s+pp0LFlzFoksSkPHkjvgJ4uJNZ2vnOtNo2GPToNSGA1fh5LFRqBpmOufDwTKLApIPSjOpcNoS6eE/WdxB58UjWRYtL1rk9CjlwwlaC2+IDboRWjtRkdA2LqxUkh/2vz7mts1R25tK5xcNBeUPIOMt7DeimabkoxcPyqO05yWV3kcE1nj0bRPf/qjg</X509Certificate></X509Data></KeyInfo></Signature></eventoMDFe>");
											
				//Gerar arquivo XML de encerramento
				try {
					// The temporary file is named after the record number; the final file after
					// the rename is named after the stored key.
					String caminho = diretorio + File.separator + ea.getEa70num() + "-enc.tmp";
					
					File tmpFile = new File(caminho);
					if (tmpFile.exists()) {
						tmpFile.delete();
					}
					tmpFile.createNewFile();
					
					try (FileOutputStream out = new FileOutputStream(tmpFile)) {
						out.write(xmlAssinado.getBytes("UTF-8"));
						out.flush();
					}

					new File(caminho).renameTo(new File(diretorio + File.separator + ea.getEa70chave() + "-enc.xml"));
				} catch (IOException x) {
					RootDAO.rollback(transaction);
					throw x;
				}

				// Each record commits separately, so records before a failing one stay closed.
				RootDAO.commit(transaction);
				
			}
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
    }
	
	/**
	 * Valida dados do MDFe
	 * 
	 * @param ea
	 * @throws ValidacaoException
	 */
	private void validarDadosMDFe(Ea70 ea) throws ValidacaoException {

		// Every message starts with the MDF-e number so the caller can tell which record of the
		// batch failed.
		String prefixo = "MDFe: " + ea.getEa70num();

		//Tração
		if (ea.getAa85ByEa70veiculo1() == null) {
			// The send path dereferences the traction vehicle without checks, so this guard is
			// what keeps the XML build from a NullPointerException.
			throw new ValidacaoException(prefixo + " não possui um veículo - tração.");
		}

		//Documentos fiscais
		if ((ea.getEa701s() == null) || (ea.getEa701s().size() == 0)) {
			// A null or empty document list both fail here.
			throw new ValidacaoException(prefixo + " não possui nenhum documento fiscal.");
		}

		//Verificar dados do proprietário do veículo
		Aa85 aa85ByEa70veiculo1 = ea.getAa85ByEa70veiculo1();
		// Owner fields are required only for third-party vehicles (terceiro 1), and only for the
		// traction vehicle; trailers are not checked.
		if (aa85ByEa70veiculo1.getAa85terceiro().intValue() == 1) {
			if (aa85ByEa70veiculo1.getAa85tercni() == null) {
				throw new ValidacaoException(prefixo + " não possui o número de inscrição do proprietário do veículo.");
			}
			if (aa85ByEa70veiculo1.getAa85tercnome() == null) {
				throw new ValidacaoException(prefixo + " não possui o número de inscrição do proprietário do veículo.");
			}
			if (aa85ByEa70veiculo1.getAa85tercie() == null) {
				throw new ValidacaoException(prefixo + " não possui a inscrição estadual do proprietário do veículo.");
			}
			if (aa85ByEa70veiculo1.getAa60ByAa85tercuf() == null) {
				throw new ValidacaoException(prefixo + " não possui a UF do proprietário do veículo.");
			}
		}
		
		//Verificar dados dos documentos fiscais
		for (Ea701 ea701 : ea.getEa701s()) {
			// One lookup per document. A delivery municipality is required because the grouping in
			// the send path skips documents without one.
			if (this.ea012Dao.findByUniqueKey(ea701.getEa01().getEa01id()).getAa601ByEa012emunicipio() == null) {
				throw new ValidacaoException(prefixo + ". O documento fiscal: " + ea701.getEa01().getEa01num() + " não possui município de entrega.");
			}
		}

	}
	
	/**
	 * Requires the authorization protocol and the cancellation reason, which the cancellation
	 * event writes as nProt and xJust.
	 */
	private void validarDadosMDFeCancelado(Ea70 ea) throws ValidacaoException {
		String prefixo = "MDFe: " + ea.getEa70num();
		
		if (ea.getEa70protocolo() == null) {
			throw new ValidacaoException(prefixo + " não possui número de protocolo de autorização.");
		}
		
		if (ea.getEa70cancmotivo() == null) {
			throw new ValidacaoException(prefixo + " não possui motivo de cancelamento.");
		}

	}	
	
	
	/**
	 * Formats a decimal with casas decimals and '.' as separator. Null or zero gives null when
	 * branco is true and "0" when false. formatoInteiro formats 0 with casas minimum digits to
	 * build the fraction part, e.g. casas 2 gives pattern "##0.00", and 1234.567 rounds and prints
	 * as "1234.57".
	 */
	private String ajustarDecimalXML(Decimal valor, int casas, boolean branco) {
		//Caso seja nulo ou zero retornar nulo ou '0'
		if ((valor != null) && (valor.equals(0D) == false)) {
			
			//Ajusta o formato de acordo com o exigido pelo fisco
			NumberFormat formatoInteiro = NumberFormat.getIntegerInstance();
			// Grouping is off so the pattern suffix is a plain run of zeros with no separators.
			formatoInteiro.setGroupingUsed(false);
			formatoInteiro.setMinimumIntegerDigits(casas);
			
			DecimalFormatSymbols simbolos = DecimalFormatSymbols.getInstance();
			// The separator is forced to '.', so a default locale that uses a comma does not
			// change the output.
			simbolos.setDecimalSeparator('.');
			
			DecimalFormat formatador = new DecimalFormat("##0." + formatoInteiro.format(0), simbolos);

			//Ajustar número de casas
			String resultado;
			// With zero places the rounded value's own toString is used instead of the pattern.
			if (casas == 0) {
				resultado = valor.round(casas).toString();
			} else {
				resultado = formatador.format(valor.round(casas));
			}
				
			return resultado;
		} else {
			if (branco) {
				return null;
			} else {
				return "0";
			}
		}
	}

	private String inscrEstadual(String ie) {
		String resultado = null;
		if (ie != null) {
			if (ie.equalsIgnoreCase("ISENTO") || ie.equalsIgnoreCase("ISENTA")) {
				resultado = "ISENTO";
			} else {
				resultado = StringUtils.filtrarNumeros(ie);
			}
		} else {
			resultado = "ISENTO";
		}
		
		return resultado;
	}
	
	/**
	 * Gerar chave de acesso.
	 * 
	 * @param ea
	 * @param empresa
	 * @param tipoEmissao
	 * @return
	 */
    private String gerarChaveDeAcesso(Ea70 ea, Aa65 empresa, int tipoEmissao) {
		// Key layout, 43 digits before the check digit: 2 state code, 4 yyMM of emission, 14 tax
		// number, 2 model "58", 3 series, 9 number, 1 emission type, 8 record id. The first and
		// third parts are padded with '0' on the left.
		StringBuilder builder = new StringBuilder();
		builder.append(StringUtils.ajustarCampo(empresa.getAa601ByAa65municipio().getAa60().getAa60ibge(), 2, '0', true));
		builder.append(new SimpleDateFormat("yyMM").format(ea.getEa70dtemis()));
		builder.append(StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), 14, '0', true));
		builder.append("58");
		builder.append(StringUtils.ajustarCampo(ea.getEa70serie(), 3));
		builder.append(StringUtils.ajustarCampo(ea.getEa70num(), 9));
		builder.append(tipoEmissao);
		builder.append(StringUtils.ajustarCampo(ea.getEa70id(), 8));

		//Gerar DV (módulo 11, pesos de 2 a 9)
		int dv = 0;
		// Weights start at 2 on the rightmost digit and cycle 2..9 moving left; index runs from 43
		// down to 1, reading one character at a time.
		int peso = 2;
		int soma = 0;
		for (int index = 43; index > 0; index--) {
			// Every character must be a digit, or parseInt throws NumberFormatException.
			int valor = Integer.parseInt(builder.toString().substring(index - 1, index));
			soma = soma + (valor * peso);
			if (peso == 9) {
				peso = 2;
			} else {
				peso = peso + 1;
			}
		}
		
		// Check digit is 0 when the remainder is 0 or 1, otherwise 11 minus the remainder. For
		// example, a sum of 103 leaves remainder 4 and gives check digit 7, while a sum of 100
		// leaves remainder 1 and gives 0.
		int resto = soma % 11;
		if ((resto == 0) || (resto == 1)) {
			dv = 0;
		} else {
			dv = (11 - resto);
		}
		
		builder.append(dv);
		
		return builder.toString();
	}

    /**
     * Verificar se a data atual está em horário de verão.
     * 
     * @return
     */
    private boolean verificarHorarioVerao() {
    	
    	// Daylight saving periods are listed one by one up to February 2019. After the last period
    	// the result is always false, and every offset written is -03:00.
    	boolean result = false;
    	
    	// Periods are tried in order and the first match stops further checks; outside all of them
    	// the flag stays false.
    	if (result == false) {
    		result = this.setarData(19, Calendar.OCTOBER, 2014, 15, Calendar.FEBRUARY, 2015);
    	}
    	
		if (result == false) {
			result = this.setarData(18, Calendar.OCTOBER, 2015, 21, Calendar.FEBRUARY, 2016);
		}

		if (result == false) {
			result = this.setarData(16, Calendar.OCTOBER, 2016, 20, Calendar.FEBRUARY, 2017);
		}

		if (result == false) {
			result = this.setarData(15, Calendar.OCTOBER, 2017, 18, Calendar.FEBRUARY, 2018);
		}

		if (result == false) {
			result = this.setarData(21, Calendar.OCTOBER, 2018, 17, Calendar.FEBRUARY, 2019);
		}

    	return result;
    }

    /**
     * Tells whether the current moment falls between start and end, both ends inclusive. Both
     * calendars are built in the default time zone and passed through zerarTempoCalendar, so a
     * moment later on the end day than that calendar's time is outside.
     */
    private boolean setarData(int dia, int mes, int ano, int diaFim, int mesFim, int anoFim) {
    	Calendar inicio = new GregorianCalendar();
		inicio.set(ano, mes, dia);
		MetodosDiversos.zerarTempoCalendar(inicio);
		
		Calendar fim = new GregorianCalendar();
		fim.set(anoFim, mesFim, diaFim);
		MetodosDiversos.zerarTempoCalendar(fim);

		Calendar agora = new GregorianCalendar();
		
		if ((agora.getTime().compareTo(inicio.getTime()) >= 0) && (agora.getTime().compareTo(fim.getTime()) <= 0)) {
			return true;
		} else {
			return false;
		}
    }

    /**
     * Data em formato padrão UTC
     * 
     * @param calendar
     * @return
     */
	private String dataFormatoUTC(Calendar calendar) {
		// Appends the offset to the local date-time text, e.g. 14:30 on a date inside a listed
		// period becomes "...T14:30:00-02:00", and "-03:00" otherwise.
		return this.sdfData.format(calendar.getTime()) + ((this.horarioVerao == true) ? "-02:00" : "-03:00");
	}

	/**
     * Data em formato padrão UTC
     * 
     * @param date
     * @param time
     * @return
     */
	private String dataFormatoUTC(Date date, Time time) {
		
		// Combines the emission date with the hour and minute of the stored time and zeroes the
		// seconds. A null time uses the current clock's hour and minute. For example, a date of 5
		// March and a time of 09:41:27 give 09:41:00 on 5 March.
		Calendar data = new GregorianCalendar();
		data.setTime(date);
		
		Calendar hora = new GregorianCalendar();
		hora.setTime((time == null) ? new Date() : time);
		
		data.set(Calendar.HOUR_OF_DAY, hora.get(Calendar.HOUR_OF_DAY));
		data.set(Calendar.MINUTE, hora.get(Calendar.MINUTE));
		data.set(Calendar.SECOND, 0);
		
		return this.dataFormatoUTC(data);
	}
	
}

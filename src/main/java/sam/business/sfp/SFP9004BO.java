/*
 * Writes a fixed-width text file in one of two layouts, chosen by a flag. It writes one header
 * record (type 0) from the caller's parameters, then, for each company found by the given filter,
 * a company record (type 1) followed by one record (type 2) per worker row, and finally a trailer
 * record (type 9) with the company and worker counts. Company and worker data come from the DAO
 * fields, while monthly pay, 13th-salary amounts, deductions, projections and overtime come from
 * payroll entries summed by the private helpers, and up to three absences come from
 * calcularAfastamentos. One running counter numbers every record in write order, the loops poll
 * the inherited cancellation flag, and the file is closed in a finally block however generation
 * ends.
 */
package sam.business.sfp;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sam.dao.cas.Aa65DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.sfp.Fb02;

/**
 * Runs as a ProcessoMultitec: gerarRAIS uses the inherited setMensagem to report progress and
 * isCancelado to stop between rows. Each instance keeps its own DAO references, so the helpers
 * need no parameters for data access.
 */
public class SFP9004BO extends ProcessoMultitec 
{
	/**
	 * The DAO references are obtained from RootDAO.factory once, when the object is built. They
	 * are reused for every company and worker, so a single gerarRAIS call issues all its queries
	 * through these six objects.
	 */
	private Aa65DAO		    aa65dao		  = RootDAO.factory.getAa65DAO();
	private Fb01DAO		    payrollPeriodDAO = RootDAO.factory.getFb01DAO();
	private Fb011DAO	    fb011dao	  = RootDAO.factory.getFb011DAO();
	private Ab83DAO		workerDAO	  = RootDAO.factory.getAb83DAO();
	private Fb02DAO	    fb02dao		  = RootDAO.factory.getFb02DAO();
	private Ab01DAO				    ab01dao		  = RootDAO.factory.getAb01DAO();
	
	
	/**
	 * Validates the file name and directory, opens the output file, then branches on tiporais to
	 * write either the full layout or the summarised layout. Both layouts follow the same
	 * sequence: header, per-company record plus its workers, then trailer. The cnpj and tp
	 * parameters feed the header first, and in the full layout both are then reassigned per
	 * company, so their caller values reach only the header. Cancellation raises
	 * ThreadCanceladaException from inside the loops.
	 */
	public void gerarRAIS(
			String nomeDir,
			String nomeArq,
			boolean tiporais,
			ParametrosWhere where,
            Set<Integer> excecoes,
			String cnpj,
			int tp,
			String razaoSocial,
			String nomeFantasia,
			String codigoNaturezaJuridica,
			String complemento,
			String bairro,
			String cep,
			String municipio,
			String codMunicipio,
			String uf,
			String ddd,
			String telefone,
			boolean empregadosEstrangeiros,
			Date inicioAtividades,
			Date dtAceite,
			String email,
			String nomeResponsavel,
			String cpfResponsavel,
			String cnpjContabilidade,
			Date dtEncerramentoConta,
			int ano,
			String cnpjPrincipal,
			String cnpjTotalizador,
			MultiMap valoresAssociacoes,
			String codigoDesligamento,
			String codigoSal,
			String codigoSal13a,
			String codigoSal13b,
			String codigoProjecao1,
			String codigoProjecao2,
			String codigoProjecao3,
			String codigoDeducao1,
			String codigoDeducao2,
			String codigoDeducao3,
			String codigoDeducao4,
			String codigoDeducao5,
			String codigoHorasExtras)
			throws ThreadCanceladaException, Exception, ValidacaoException 
	{
		try
		{
			// Both names are checked before any file object is built, so a null never reaches the
			// path concatenation below.
			if(nomeArq==null)
				throw new ValidacaoException("Necessário informar o nome do arquivo.");
			
			if(nomeDir==null)
				throw new ValidacaoException("Necessário informar o diretório.");
			
			// The directory must already be there; the method never creates it, and a path that
			// names a plain file is rejected by the isDirectory test.
			File f = new File(nomeDir);
	        if (!f.isDirectory())
	    	   throw new ValidacaoException("Diretório informado não é um diretório válido.");
	        else if (!f.exists())
         	   throw new ValidacaoException("Diretório inexistente.");
	        
	        // The file name is upper-cased and given a .txt suffix. For example, directory "out"
	        // and name "arquivo" give "out" + separator + "ARQUIVO.txt".
	        String nomeArquivoTxt= nomeDir + File.separator + nomeArq.toUpperCase() + ".txt";
			
			// The TextFile is created before the inner try, so the finally below can close it on
			// every path, including validation errors and cancellation raised inside the loops.
			TextFile tf = new TextFile(nomeArquivoTxt,true,"",TextFile.TipoArquivo.ESCRITA);
			
			try
			{
				super.setMensagem("Gerando arquivo RAIS");
				
				//Calendar para definição do primeiro e ultimo dia do ano
				Calendar primeiro = new GregorianCalendar();
				// The calendars start from the current instant and only day, month and year are
				// overwritten. Both dates therefore keep the current time of day, and that time is
				// what the period queries receive as the year's bounds.
				primeiro.set(Calendar.DAY_OF_MONTH,1);
				primeiro.set(Calendar.MONTH,Calendar.JANUARY);
				primeiro.set(Calendar.YEAR,ano);
				Calendar ultimo = new GregorianCalendar();
				ultimo.set(Calendar.DAY_OF_MONTH,31);
				ultimo.set(Calendar.MONTH,Calendar.DECEMBER);
				ultimo.set(Calendar.YEAR,ano);
				
				// "ddMMyyyy" is used for full dates and "ddMM" for the day-and-month fields of
				// projections and absences. For example, 5 March prints as 0503 in the short form.
				SimpleDateFormat data = new SimpleDateFormat("ddMMyyyy");
				SimpleDateFormat dataMesDia = new SimpleDateFormat("ddMM");

				// These locals are declared once and overwritten per company or per worker. Every
				// one that is printed is reset before use in each iteration, so nothing carries
				// over from the previous row.
				String identificador = null;
				String identificadorEmpresa = null;
				String codigoAfast = null;
				String cnpjAssociacao;
				String cnpjSindicato;
				String cnpjAssistencia;
				String cnpjConfederacao;
				
				// reg is the record sequence number written in the first field of every line. It
				// is shared by the header, company, worker and trailer records, so it must be
				// incremented after each newLine.
				int reg = 0;
				int regTipo = 0;
				int qtdSalarioAteMinimo = 0;
				int qtdSalarioAcimaMinimo = 0;
				int indicador = 0;
				// totalTrabalhador counts worker records and totalVinculo counts company
				// iterations. Both end up in the type 9 trailer.
				int totalTrabalhador = 0;
				int totalVinculo = 0;
				
				Decimal servicosProprios;
				Decimal admCozinha;
				Decimal refConvencao;
				Decimal refTransporte;
				Decimal cesta;
				Decimal alimentacao;
				Decimal centralSindical;
				Decimal propriedade;
				Decimal databaseRais;
				Decimal porte;
				Decimal patrimonio;
				Decimal salarioMinimo;
				Decimal salario;
				Decimal salarioContratual;
				Decimal mes1, mes2, mes3, mes4, mes5, mes6;
				Decimal mes7, mes8, mes9, mes10, mes11, mes12; 
				Decimal valorDecimal13a;
				Decimal valorDecimal13b;
				Decimal valorAssociacao;
				Decimal valorSindicato;
				Decimal valorAssistencia;
				Decimal valorConfederacao;
				Decimal filiadasSindicato;
				Decimal valorProjecao1;
				Decimal valorProjecao2;
				Decimal valorProjecao3;
				Decimal deducao1;
				Decimal deducao2;
				Decimal deducao3;
				Decimal deducao4;
				Decimal deducao5;
				Decimal he1, he2, he3, he4, he5, he6;
				Decimal he7, he8, he9, he10, he11, he12;
				
				String codigo;
				Integer codMun13a;
				Integer codMun13b;
				String mesProjecao;

				String afast1, afast2, afast3;
				Date dtSai1, dtSai2, dtSai3, dtRet1, dtRet2, dtRet3;
				Date dataEncerramentoAtiv;
				
				Integer diasAfast;
				// Money values are rounded to two places, formatted with at least two decimals and
				// no grouping, and then filtered through StringUtils.filtrarNumeros before
				// printing. For example, 1234.5 is formatted as 1234.50 before the filter is
				// applied.
				NumberFormat nf = NumberFormat.getNumberInstance();
				nf.setMinimumFractionDigits(2);
				nf.setGroupingUsed(false);
				
				
				// True selects the full layout, which has more company fields, more worker fields
				// and 9-wide money columns. False selects the summarised layout in the else
				// branch, which has 12-wide money columns.
				if(tiporais) // Layout RAIS completo
				{
					// Registro tipo 0
					regTipo=0; 
					// The pre-increment numbers the header 1. The reg++ after the header line then
					// makes the first company record number 2.
					tf.print(++reg,6,'0',true);
					tf.print(StringUtils.filtrarNumeros(cnpjPrincipal),14,'0',true);
					tf.print("00",2);
					tf.print(regTipo,1);
					tf.print(1,1); //tipo de transmissao
					tf.print(StringUtils.filtrarNumeros(cnpj),14,'0',true);
					tf.print(tp,1);
					tf.print(retirarAcentosCedilha(razaoSocial),40);
					tf.print(retirarAcentosCedilha(nomeFantasia),40);
					tf.print(codigoNaturezaJuridica,6,'0',true);
					tf.print(retirarAcentosCedilha(complemento),21);
					tf.print(retirarAcentosCedilha(bairro),19);
					tf.print(cep,8); 
					tf.print(codMunicipio,7,'0',true);
					tf.print(retirarAcentosCedilha(municipio),30);
					tf.print(uf,2);
					tf.print(StringUtils.filtrarNumeros(ddd),2,'0',true);
					tf.print(StringUtils.filtrarNumeros(telefone),9,'0',true);
					tf.print(empregadosEstrangeiros?1:2,1);
					// A missing start date is written as the number 0 in the 8-wide, '0'-filled
					// field, so the column keeps its width.
					tf.print(inicioAtividades==null?0:data.format(inicioAtividades),8,'0',true);
					// dtAceite has no null fallback, unlike the neighbouring dates, so callers
					// must always supply it.
					tf.print(data.format(dtAceite),8);
					tf.print(retirarAcentosCedilha(email),45);
					tf.print(retirarAcentosCedilha(nomeResponsavel),52);
					// Blank filler keeps the header at the fixed line width; the closing 159
					// spaces serve the same purpose at the end of the line.
					tf.print(StringUtils.space(24));
					tf.print(StringUtils.filtrarNumeros(cpfResponsavel),11,'0',true);
					tf.print(StringUtils.filtrarNumeros(cnpjContabilidade),12,'0',true);
					tf.print(dtEncerramentoConta==null?0:data.format(dtEncerramentoConta),8,'0',true);
					tf.print(StringUtils.space(159));
					tf.newLine();
					
					// Advances the counter past the header so that the next record carries the
					// following sequence number.
					reg++;
					
					
					// Companies are chosen by the caller's where filter. When the result is null
					// or empty, the loop is skipped and only the header and trailer are written,
					// with both totals at 0.
					ListResultSet rs = aa65dao.findEmpresasByRAISAndCAGED(where);
					if(rs!=null && rs.size()>0)
					{
						for(int j=0;j<rs.size();j++)
						{
							// Checked once per company, before any query for that company, so a
							// cancel request stops the run at a row boundary.
							if(isCancelado())
								throw new ThreadCanceladaException();
							
							//CONTAS
							Long empresaId = rs.getLong(j, "aa65id");
							// Each company's configuration values are read by key from ab01dao.
							// Any of them may be null, and every print below maps a null to 0 or
							// to an indicator value.
							propriedade = ab01dao.findDecimalByCcpAndEmpresa("RAISPROP", "SFP", empresaId);
							databaseRais = ab01dao.findDecimalByCcpAndEmpresa("RAISDATABASE", "SFP", empresaId);
							porte = ab01dao.findDecimalByCcpAndEmpresa("RAISPORTE", "SFP", empresaId);
							patrimonio = ab01dao.findDecimalByCcpAndEmpresa("RAISPAT", "SFP", empresaId);
							servicosProprios = ab01dao.findDecimalByCcpAndEmpresa("RAISSERVPROP", "SFP", empresaId);
							admCozinha = ab01dao.findDecimalByCcpAndEmpresa("RAISADMCOZ", "SFP", empresaId);
							refConvencao = ab01dao.findDecimalByCcpAndEmpresa("RAISREFCONV", "SFP", empresaId);
							refTransporte  = ab01dao.findDecimalByCcpAndEmpresa("RAISREFTRANSP", "SFP", empresaId);
							cesta  = ab01dao.findDecimalByCcpAndEmpresa("RAISCESTA", "SFP", empresaId);
							alimentacao  = ab01dao.findDecimalByCcpAndEmpresa("RAISALIMCONV", "SFP", empresaId);
							centralSindical = ab01dao.findDecimalByCcpAndEmpresa("RAISCSCENTRAL", "SFP", empresaId);
							// Overwrites the cnpj parameter with the company's configured value.
							// The header has already been written, so this value only feeds the
							// type 1 field printed near the end of the company record.
							cnpj = ab01dao.findStringByCcpAndEmpresa("RAISCNPJCS", "SFP", empresaId);
							filiadasSindicato = ab01dao.findDecimalByCcpAndEmpresa("RAISFILIADASIND", "SFP", empresaId);
							salarioMinimo = ab01dao.findDecimalByCcpAndEmpresa("SALARIOMINIMO", "SFP", empresaId);
							//FIM CONTAS
							
							tp=0;
							identificador = "0";
							// A zero aa65sfpti1 leaves tp 0 and the identifier "0". A value of 1
							// gives tp 1 and aa65ni, and any other non-zero value gives tp 3 and
							// aa65cei.
							if(rs.getInteger(j,"aa65sfpti1")!=0)
							{	
								tp = rs.getInteger(j,"aa65sfpti1")==1?1:3;
								identificador = tp==1?rs.getString(j,"aa65ni"):rs.getString(j,"aa65cei");
							}
							
							// The boolean is printed later as 0 when true and 1 when false.
							boolean aa65trabi = payrollPeriodDAO.existemValoresTrabByRAIS(empresaId, ano , excecoes); 
							
							// The counters and the last-seen worker code are reset for each
							// company, so the counts cover only that company's rows.
							qtdSalarioAteMinimo=0;
							qtdSalarioAcimaMinimo=0;
							codigo = null;
												
							//Contar total de trabalhadores por salario
							ListResultSet rsFb01s = payrollPeriodDAO.findDadosFb01sUltimoSalAnoRefByRAIS(empresaId, primeiro.getTime(), ultimo.getTime(), excecoes);
							if(rsFb01s!=null && rsFb01s.size()>0)
							{
								for(int k=0;k<rsFb01s.size();k++)
								{
									if(isCancelado())
										throw new ThreadCanceladaException();
									
									// A worker is counted when its ab83codigo differs from the
									// previous row's code. Repeated rows for one worker are
									// therefore counted once only when they arrive next to each
									// other.
									if(codigo==null || !codigo.equals(rsFb01s.getString(k,"ab83codigo")))
									{
										// When fb01saltipo is 1, fb01salvlr is taken as is.
										// Otherwise it is multiplied by fb01hs and then by 5. For
										// example, a value of 10 with fb01hs 44 gives 10 × 44 × 5
										// = 2200.
										salario = rsFb01s.getInteger(k,"fb01saltipo")==1?rsFb01s.getDecimal(k,"fb01salvlr"):(rsFb01s.getDecimal(k,"fb01salvlr").multiply(rsFb01s.getInteger(k,"fb01hs").intValue()).multiply(5.0));
										// The threshold is five times salarioMinimo. With a
										// minimum of 1000, the limit is 5000, so 2200 is counted
										// as up to the limit. When salarioMinimo is null, every
										// worker falls into the above-the-limit count.
										if(salarioMinimo !=null && (salario.compareTo(salarioMinimo.multiply(5.0))<=0)) // compara com cinco salários mínimos
											qtdSalarioAteMinimo++;
										else
											qtdSalarioAcimaMinimo++;
										codigo = rsFb01s.getString(k,"ab83codigo");	
									}
								}
							}
							// Per-company resets. Without a MultiMap, the four CNPJ fields stay
							// null and the four amounts stay at 0.
							dataEncerramentoAtiv = rs.getDate(j,"aa65dtencativ");
							cnpjAssociacao = null;
							valorAssociacao = new Decimal(0);
							cnpjSindicato = null;
							valorSindicato = new Decimal(0);
							cnpjAssistencia = null;
							valorAssistencia = new Decimal(0);
							cnpjConfederacao = null;
							valorConfederacao = new Decimal(0);
							
							// Entry j of the MultiMap is read for company row j. The caller's
							// entries must therefore follow the same order as the company query
							// results.
							if(valoresAssociacoes!=null && valoresAssociacoes.size()>0)
							{
								cnpjAssociacao = valoresAssociacoes.getValorString(j,"assocCNPJ");
								valorAssociacao = valoresAssociacoes.getValorDecimal(j,"assocValor");
								cnpjSindicato = valoresAssociacoes.getValorString(j,"sindCNPJ");
								valorSindicato = valoresAssociacoes.getValorDecimal(j,"sindValor");
								cnpjAssistencia = valoresAssociacoes.getValorString(j,"assisCNPJ");
								valorAssistencia = valoresAssociacoes.getValorDecimal(j,"assisValor");
								cnpjConfederacao = valoresAssociacoes.getValorString(j,"confCNPJ");
								valorConfederacao = valoresAssociacoes.getValorDecimal(j,"confValor");
							}
							
							// Each three-way indicator follows the same rule: a null value gives
							// 0, a value whose intValue is 0 gives 2, and any other value gives 1.
							// For example, patrimonio 350 gives 1.
							indicador = patrimonio==null?0:patrimonio.intValue()==0?2:1;
							int indicadorCentralSindical = centralSindical==null?0:centralSindical.intValue()==0?2:1;
							int indicadorFiliadasSindicato = filiadasSindicato==null?0:filiadasSindicato.intValue()==0?2:1;
							
							// Registro tipo 1 -> Empresa
							
							regTipo=1;
							// Company record. Column widths and fill characters are fixed per
							// field, so changing a width or inserting a field shifts every later
							// column.
							tf.print(reg,6,'0',true);
							tf.print(StringUtils.filtrarNumeros(identificador),14,'0',true);
							tf.print("00",2);
							tf.print(regTipo,1);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65rs")),52);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65endereco")),40);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65numero")),6,'0',true);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65complem")),21);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65bairro")),19);
							tf.print(rs.getString(j,"aa62cep"),8);
							tf.print(rs.getString(j,"aa601codibge"),7,'0',true);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa601nome")),30);
							tf.print(rs.getString(j,"aa60uf"),2);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65dddfone")),2,'0',true);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65fone")),9,'0',true);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65email")),45);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65cnae")),7,'0',true);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65concla")),4,'0',true);
							// Null configuration values are written as 0 so that the numeric
							// columns keep their width.
							tf.print(propriedade==null?0:propriedade.intValue(),4,'0',true);
							tf.print(databaseRais==null?0:databaseRais.intValue(),2,'0',true);
							tf.print(tp,1);
							// Prints 0 when existemValoresTrabByRAIS returned true, and 1
							// otherwise.
							tf.print(aa65trabi?0:1,1);
							tf.print("00",2);
							// aa65cei digits are printed only when tp is 1. For tp 0 or 3, the
							// 12-wide field holds 0.
							tf.print((tp==1?StringUtils.filtrarNumeros(rs.getString(j,"aa65cei")):0),12,'0',true);
							tf.print(ano,4);
							tf.print(porte==null?0:porte.intValue(),1);
							// aa65regtrib equal to 4 maps to 1, and any other value maps to 2.
							tf.print(rs.getInteger(j,"aa65regtrib")==4?1:2,1);
							tf.print(indicador,1);
							tf.print(qtdSalarioAteMinimo,6,'0',true); 
							tf.print(qtdSalarioAcimaMinimo,6,'0',true);
							// These six configuration values go through the money formatting into
							// 3-wide fields, and a null value becomes 0.
							tf.print(servicosProprios==null?0:StringUtils.filtrarNumeros(nf.format(servicosProprios.round(2))),3,'0',true);
							tf.print(admCozinha==null?0:StringUtils.filtrarNumeros(nf.format(admCozinha.round(2))),3,'0',true);
							tf.print(refConvencao==null?0:StringUtils.filtrarNumeros(nf.format(refConvencao.round(2))),3,'0',true);
							tf.print(refTransporte==null?0:StringUtils.filtrarNumeros(nf.format(refTransporte.round(2))),3,'0',true);
							tf.print(cesta==null?0:StringUtils.filtrarNumeros(nf.format(cesta.round(2))),3,'0',true);
							tf.print(alimentacao==null?0:StringUtils.filtrarNumeros(nf.format(alimentacao.round(2))),3,'0',true);
							// The flag is 1 when aa65dtencativ is set and 2 when it is null. The
							// following date field holds the date or 0.
							tf.print(dataEncerramentoAtiv==null?2:1,1);
							tf.print(dataEncerramentoAtiv==null?0:data.format(dataEncerramentoAtiv),8,'0',true);
							// The four CNPJ/amount pairs come from the MultiMap entry for this
							// company, or from the nulls and zeros set above.
							tf.print(StringUtils.filtrarNumeros(cnpjAssociacao),14,'0',true);
							tf.print(StringUtils.filtrarNumeros(nf.format(valorAssociacao.round(2))),9,'0',true);
							tf.print(StringUtils.filtrarNumeros(cnpjSindicato),14,'0',true);
							tf.print(StringUtils.filtrarNumeros(nf.format(valorSindicato.round(2))),9,'0',true);
							tf.print(StringUtils.filtrarNumeros(cnpjAssistencia),14,'0',true);
							tf.print(StringUtils.filtrarNumeros(nf.format(valorAssistencia.round(2))),9,'0',true);
							tf.print(StringUtils.filtrarNumeros(cnpjConfederacao),14,'0',true);
							tf.print(StringUtils.filtrarNumeros(nf.format(valorConfederacao.round(2))),9,'0',true);
							tf.print(1,1);
							tf.print(indicadorCentralSindical,1);
							tf.print(cnpj==null?0:StringUtils.filtrarNumeros(cnpj),14,'0',true);
							tf.print(indicadorFiliadasSindicato,1);
							// Printed with width 2 and no fill character, unlike the neighbouring
							// numeric fields.
							tf.print(codigoDesligamento,2);
							tf.print(StringUtils.space(85));
							tf.print(StringUtils.space(12));
							tf.newLine();
							reg++;
							
							//Trabalhador
					    	ListResultSet rs2 = workerDAO.findDadosAb83sByRAIS(empresaId, primeiro.getTime(), ano, excecoes);
					    
					    	//Registro tipo 2 -> Remuneração Trabalhador
					    	regTipo=2;
					    		    	
					    	if(rs2!=null && rs2.size()>0)
					    	{
					    		for(int k=0;k<rs2.size();k++)
					    		{
					    			// Checked per worker, because each worker triggers dozens of
					    			// payroll queries.
					    			if(isCancelado())
					    				throw new ThreadCanceladaException();
					    			
					    			//Construir códigos de deficientes
					    			ArrayList<Integer> deficientes = new ArrayList<Integer>();
					    			
					    			// Each flag adds a code: physical 1, visual 3, auditory 2,
					    			// mental 4, intellectual 4, and ab83defreabil 6. An empty list
					    			// becomes [0], so element 0 is always present when the record
					    			// reads it.
					    			if(rs2.getInteger(k,"ab83deffisico").intValue()==1)
					    				deficientes.add(1);
					    			if(rs2.getInteger(k,"ab83defvisual").intValue()==1)
					    				deficientes.add(3);
					    			if(rs2.getInteger(k,"ab83defauditivo").intValue()==1)
					    				deficientes.add(2);
					    			if(rs2.getInteger(k,"ab83defmental").intValue()==1)
					    				deficientes.add(4);
					    			if(rs2.getInteger(k,"ab83defintelecto").intValue()==1)
					    				deficientes.add(4);
					    			if(rs2.getInteger(k,"ab83defreabil").intValue()==1)
					    				deficientes.add(6);
					    				
					    			if(deficientes.size()==0)
					    				deficientes.add(0);
					    			Date nasc = rs2.getDate(k,"ab83nasc");
					    			String munNaturalidade = rs2.getString(k,"aa601codibge");
					    			// The calendar defaults to now, but that default is never
					    			// printed: the arrival-year field writes 0 whenever ab83dtcheg
					    			// is null.
					    			Calendar chegada = new GregorianCalendar();
					    			if(rs2.getDate(k,"ab83dtcheg")!=null)
					    				chegada.setTime(rs2.getDate(k,"ab83dtcheg"));
					    			Date admis;
					    			// When a transfer date is present it replaces the admission
					    			// date in the record.
					    			if(rs2.getDate(k,"ab83dttransf")!=null)
					    				admis = rs2.getDate(k,"ab83dttransf");
					    			else
					    				admis = rs2.getDate(k,"ab83dtadmis");
					    			Long trabalhadorId = rs2.getLong(k, "ab83id");
					    			salarioContratual = calcularSalContratual(trabalhadorId, primeiro.getTime(), ultimo.getTime());
					    			// The projection fields are reset for each worker so that a
					    			// previous worker's values are not written when the condition
					    			// below fails.
					    			codigoAfast = "";
					    			mesProjecao = "";
					    			valorProjecao1 = new Decimal(0);
					    			valorProjecao2 = new Decimal(0);
					    			valorProjecao3 = new Decimal(0);
					    			
					    			// Projeção de desligamentos 
					    			if(rs2.getString(k,"ab94codigo")!=null && rs2.getDate(k,"ab83dtprojres")!=null)
					    			{
                                        // Calcula a data de demissão
					    				Calendar demissao = new GregorianCalendar();
					    				// The projected date's year decides whether the block
					    				// applies, and the termination date's year is the year
					    				// passed to calcularRemuneracao for the three projection
					    				// amounts.
					    				demissao.setTime(rs2.getDate(k,"ab83dtres"));
					    				Calendar projecao = new GregorianCalendar();
					    				projecao.setTime(rs2.getDate(k,"ab83dtprojres"));
					    				// Projection fields are filled only when the projected
					    				// date falls in the reported year. Otherwise the code
					    				// stays "", the date stays "", and the three amounts stay
					    				// at zero.
					    				if(ano==projecao.get(Calendar.YEAR))
					    				{
					    					codigoAfast = rs2.getString(k,"ab94rais");
					    					mesProjecao = dataMesDia.format(rs2.getDate(k,"ab83dtprojres"));
					    					valorProjecao1 = calcularRemuneracao(empresaId, trabalhadorId, codigoProjecao1, false, 0, demissao.get(Calendar.YEAR));
					    					valorProjecao2 = calcularRemuneracao(empresaId, trabalhadorId, codigoProjecao2, false, 0, demissao.get(Calendar.YEAR));
					    					valorProjecao3 = calcularRemuneracao(empresaId, trabalhadorId, codigoProjecao3, false, 0, demissao.get(Calendar.YEAR));
					    				}
					    			}
					    			
					    			// Twelve monthly totals for codigoSal, with movCAE true and
					    			// the month number. The 13th-salary, projection and deduction
					    			// amounts below pass false and 0 instead.
					    			mes1 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 1, ano);
					    			mes2 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 2, ano);
					    			mes3 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 3, ano);
					    			mes4 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 4, ano);
					    			mes5 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 5, ano);
					    			mes6 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 6, ano);
					    			mes7 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 7, ano);
					    			mes8 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 8, ano);
					    			mes9 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 9, ano);
					    			mes10 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 10, ano);
					    			mes11 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 11, ano);
					    			mes12 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 12, ano);
					    			valorDecimal13a = calcularRemuneracao(empresaId, trabalhadorId, codigoSal13a, false, 0, ano);
					    			// Looked up separately from the amount and printed as a
					    			// 2-wide, '0'-filled field after each 13th-salary value.
					    			codMun13a = fb011dao.findMesPagamento13ByRAIS(empresaId, trabalhadorId, codigoSal13a, ano);
					    			valorDecimal13b = calcularRemuneracao(empresaId, trabalhadorId, codigoSal13b, false, 0, ano);
					    			codMun13b = fb011dao.findMesPagamento13ByRAIS(empresaId, trabalhadorId, codigoSal13b, ano);
					    			
					    			// The map always holds diasAfast. The afastN and dtSaiN/dtRetN
					    			// keys exist only for absences that were found, so missing
					    			// ones read as null and are printed as 0 below.
					    			Map mapAfast = calcularAfastamentos(empresaId, trabalhadorId, ano);
					    			afast1 = (String)mapAfast.get("afast1");
					    			dtSai1 = (Date)mapAfast.get("dtSai1");
					    			dtRet1 = (Date)mapAfast.get("dtRet1");
					    			afast2 = (String)mapAfast.get("afast2");
					    			dtSai2 = (Date)mapAfast.get("dtSai2");
					    			dtRet2 = (Date)mapAfast.get("dtRet2");
					    			afast3 = (String)mapAfast.get("afast3");
					    			dtSai3 = (Date)mapAfast.get("dtSai3");
					    			dtRet3 = (Date)mapAfast.get("dtRet3");
					    			diasAfast = (Integer)mapAfast.get("diasAfast");
					    			
					    			// Five deduction totals, each paired in the record with one of
					    			// the sindass1, sindass2, sindsindical, sindassist and
					    			// sindconfed CNPJ columns.
					    			deducao1 = calcularRemuneracao(empresaId, trabalhadorId, codigoDeducao1, false, 0, ano);
					    			deducao2 = calcularRemuneracao(empresaId, trabalhadorId, codigoDeducao2, false, 0, ano);
					    			deducao3 = calcularRemuneracao(empresaId, trabalhadorId, codigoDeducao3, false, 0, ano);
					    			deducao4 = calcularRemuneracao(empresaId, trabalhadorId, codigoDeducao4, false, 0, ano);
					    			deducao5 = calcularRemuneracao(empresaId, trabalhadorId, codigoDeducao5, false, 0, ano);
					    			
					    			// Horas Extras
					    			he1 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 1, ano);
					    			// Each monthly overtime value sums fb011ref, not fb011valor,
					    			// and is printed through intValue in a 3-wide field.
					    			he2 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 2, ano);
					    			he3 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 3, ano);
					    			he4 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 4, ano);
					    			he5 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 5, ano);
					    			he6 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 6, ano);
					    			he7 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 7, ano);
					    			he8 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 8, ano);
					    			he9 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 9, ano);
					    			he10 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 10, ano);
					    			he11 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 11, ano);
					    			he12 = calcularHorasExtrasMensais(empresaId, trabalhadorId, codigoHorasExtras, 12, ano);

					    			// Worker record in the full layout, sharing the company
					    			// identifier so that each worker line is tied to the company
					    			// line above it.
					    			tf.print(reg,6,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(identificador),14,'0',true);
					    			tf.print("00",2);
					    			tf.print(regTipo,1);
					    			tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"ab83nit")),11,'0',true);
					    			tf.print(retirarAcentosCedilha(rs2.getString(k,"ab83nome")),52);
					    			tf.print(nasc==null?0:data.format(nasc),8,'0',true);
					    			tf.print(rs2.getString(k,"nac"),2,'0',true);
					    			// Arrival year, or 0 when there is no arrival date.
					    			tf.print(rs2.getDate(k,"ab83dtcheg")==null?0:chegada.get(Calendar.YEAR),4,'0',true);
					    			tf.print(rs2.getString(k,"gi"),2,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"ab83cpf")),11,'0',true);
					    			tf.print(rs2.getString(k,"ab83ctpsnum"),8,'0',true);
					    			tf.print(rs2.getString(k,"ab83ctpsserie"),5,'0',true);
					    			tf.print(admis==null?0:data.format(admis),8,'0',true);
					    			tf.print(rs2.getString(k,"admisrais"),2,'0',true);
					    			// The contracted salary uses the same money formatting as the
					    			// monthly values, in a 9-wide field.
					    			tf.print(StringUtils.filtrarNumeros(nf.format(salarioContratual.round(2))),9,'0',true);
					    			tf.print(rs2.getString(k,"tsrais"),1,'0',true);
					    			tf.print(rs2.getInteger(k,"ab83hs"),2,'0',true);
					    			tf.print(rs2.getString(k,"cbo"),6,'0',true);
					    			tf.print(rs2.getString(k,"vincemp"),2,'0',true);
					    			// Projeção de Desligamento
					    			tf.print(codigoAfast,2,'0',true);
					    			// mesProjecao holds ddMM text or "", and is '0'-filled to
					    			// width 4.
					    			tf.print(mesProjecao,4,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes1.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes2.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes3.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes4.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes5.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes6.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes7.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes8.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes9.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes10.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes11.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes12.round(2))),9,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorDecimal13a.round(2))),9,'0',true);
					    			tf.print(codMun13a,2,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorDecimal13b.round(2))),9,'0',true);
					    			tf.print(codMun13b,2,'0',true);
					    			tf.print(rs2.getString(k,"racacor"),1,'0',true);
					    			// The first flag is 2 when the list is [0] and 1 otherwise.
					    			// The code is "5" when two or more entries were added, such as
					    			// visual plus auditory [3,2] or mental plus intellectual
					    			// [4,4], and the single code otherwise.
					    			tf.print(deficientes.get(0)==0?2:1,1);
					    			tf.print(deficientes.size()>1?"5":deficientes.get(0),1,'0',true);
					    			tf.print(rs2.getInteger(k,"ab83alvara").intValue()==1?1:2,1);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorProjecao1.round(2))),9,'0',true);
									// ab83sexo 0 prints 1, and any other value prints 2.
									tf.print(rs2.getInteger(k,"ab83sexo").intValue()==0?1:2,1); 
									// Each of the three absences takes a code, an exit ddMM and a
									// return ddMM. Missing slots become 0, so a worker with one
									// absence gets zeros in slots 2 and 3.
									tf.print(afast1!=null?afast1:0,2,'0',true);
									tf.print(dtSai1==null?0:dataMesDia.format(dtSai1),4,'0',true); 
									tf.print(dtRet1==null?0:dataMesDia.format(dtRet1),4,'0',true);
					    			tf.print(afast2!=null?afast2:0,2,'0',true);
									tf.print(dtSai2==null?0:dataMesDia.format(dtSai2),4,'0',true); 
									tf.print(dtRet2==null?0:dataMesDia.format(dtRet2),4,'0',true);
					    			tf.print(afast3!=null?afast3:0,2,'0',true);
									tf.print(dtSai3==null?0:dataMesDia.format(dtSai3),4,'0',true); 
									tf.print(dtRet3==null?0:dataMesDia.format(dtRet3),4,'0',true);
									// Total absence days from calcularAfastamentos. It is always
									// present in the map, and 0 when there are no absences.
									tf.print(diasAfast,3,'0',true); 
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorProjecao2.round(2))),8,'0',true);
					    			// Three pairs of constant zeros in 8- and 2-wide fields,
					    			// placed between the second and third projection amounts.
					    			tf.print(0,8,'0',true);
					    			tf.print(0,2,'0',true);
					    			tf.print(0,8,'0',true);
					    			tf.print(0,2,'0',true);
					    			tf.print(0,8,'0',true);
					    			tf.print(0,2,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorProjecao3.round(2))),8,'0',true);
									// Each union CNPJ is followed by its deduction amount.
									tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"sindass1")),14,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(deducao1.round(2))),8,'0',true);
									tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"sindass2")),14,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(deducao2.round(2))),8,'0',true);
									tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"sindsindical")),14,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(deducao3.round(2))),8,'0',true);
									tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"sindassist")),14,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(deducao4.round(2))),8,'0',true);
									tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"sindconfed")),14,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(deducao5.round(2))),8,'0',true);
					    			// The birthplace code from aa601codibge, or 0 when it is null.
					    			tf.print(munNaturalidade==null?0:munNaturalidade,7,'0',true);
					    			tf.print(he1.intValue(),3,'0',true);
									tf.print(he2.intValue(),3,'0',true); 
					    			tf.print(he3.intValue(),3,'0',true);
									tf.print(he4.intValue(),3,'0',true); 
					    			tf.print(he5.intValue(),3,'0',true);
									tf.print(he6.intValue(),3,'0',true); 
					    			tf.print(he7.intValue(),3,'0',true);
									tf.print(he8.intValue(),3,'0',true); 
					    			tf.print(he9.intValue(),3,'0',true);
									tf.print(he10.intValue(),3,'0',true); 
					    			tf.print(he11.intValue(),3,'0',true);
									tf.print(he12.intValue(),3,'0',true); 
					    			// ab83tsind 1 prints 1, and any other value prints 2. The next
					    			// four fields are the constant "2".
					    			tf.print(rs2.getInteger(k,"ab83tsind").intValue()==1?1:2,1);
					    			tf.print("2",1);
					    			tf.print("2",1);
					    			tf.print("2",1);
					    			tf.print("2",1);
									
					    			// Trailing filler for the full-layout worker line.
					    			tf.print(StringUtils.space(8));
					    			tf.newLine();
					    			reg++;
					    			
					    			// Counted once per worker record written.
					    			totalTrabalhador++;
					    		}
					    	}
							// Counted once per company iteration, whether or not that company had
							// workers.
							totalVinculo++;
							
		            	}	
	         
					}
					     
				 // Registro tipo 9
					regTipo=9;
					// The trailer is written even when no companies matched, with both counts at
					// 0.
					tf.print(reg,6,'0',true);
					tf.print(StringUtils.filtrarNumeros(cnpjTotalizador),14,'0',true);
					tf.print("00",2);
					tf.print(regTipo,1);
					tf.print(totalVinculo,6,'0',true);
					tf.print(totalTrabalhador,6,'0',true);
					tf.print(StringUtils.space(516));
					tf.newLine();
				}
				else //layout resumido
				{
					// Registro tipo 0
					regTipo=0; 
					// The summarised header matches the full one except for the closing filler,
					// which is 36 spaces instead of 159.
					tf.print(++reg,6,'0',true);
					tf.print(StringUtils.filtrarNumeros(cnpjPrincipal),14,'0',true);
					tf.print("00",2);
					tf.print(regTipo,1);
					tf.print("1",1); //tipo de transmissao
					tf.print(StringUtils.filtrarNumeros(cnpj),14,'0',true);
					tf.print(tp,1);
					tf.print(retirarAcentosCedilha(razaoSocial),40);
					tf.print(retirarAcentosCedilha(nomeFantasia),40);
					tf.print(codigoNaturezaJuridica,6,'0',true);
					tf.print(retirarAcentosCedilha(complemento),21);
					tf.print(retirarAcentosCedilha(bairro),19);
					tf.print(cep,8); 
					tf.print(codMunicipio,7,'0',true);
					tf.print(retirarAcentosCedilha(municipio),30);
					tf.print(uf,2);
					tf.print(StringUtils.filtrarNumeros(ddd),2,'0',true);
					tf.print(StringUtils.filtrarNumeros(telefone),9,'0',true);
					tf.print(empregadosEstrangeiros?1:2,1);
					tf.print(inicioAtividades==null?0:data.format(inicioAtividades),8,'0',true);
					tf.print(data.format(dtAceite),8);
					tf.print(retirarAcentosCedilha(email),45);
					tf.print(retirarAcentosCedilha(nomeResponsavel),52);
					tf.print(StringUtils.space(24));
					tf.print(StringUtils.filtrarNumeros(cpfResponsavel),11,'0',true);
					tf.print(StringUtils.filtrarNumeros(cnpjContabilidade),12,'0',true);
					tf.print(dtEncerramentoConta==null?0:data.format(dtEncerramentoConta),8,'0',true);
					tf.print(StringUtils.space(36));
					tf.newLine();
							
					// Advances the counter past the header, as in the full layout.
					reg++;
					// Same company query as the full layout. This branch reads no configuration
					// values, MultiMap entries or salary-range counts.
					ListResultSet rs = aa65dao.findEmpresasByRAISAndCAGED(where);
					if(rs!=null && rs.size()>0)
					{ 
									
						for(int j=0;j<rs.size();j++)
						{
							if(isCancelado())
								throw new ThreadCanceladaException();
							
							// Same identifier rule as the full layout: 0 gives "0", 1 gives
							// aa65ni, and any other value gives aa65cei.
							tp=0;
							identificadorEmpresa = "0";
							if(rs.getInteger(j,"aa65sfpti1")!=0)
							{	
								tp = rs.getInteger(j,"aa65sfpti1")==1?1:3;
								identificadorEmpresa = tp==1?rs.getString(j,"aa65ni"):rs.getString(j,"aa65cei");
							}
									
							Long empresaId = rs.getLong(j, "aa65id");
							boolean aa65trabi = payrollPeriodDAO.existemValoresTrabByRAIS(empresaId, ano, excecoes);
							dataEncerramentoAtiv = rs.getDate(j,"aa65dtencativ");			
								
				    		// Registro tipo 1 -> Empresa
							regTipo=1;
					    	// Summarised company record: address, contact, tp, the payroll flag,
					    	// the CEI field, the year, the closing flag and date, and aa65concla.
					    	tf.print(reg,6,'0',true);
							tf.print(StringUtils.filtrarNumeros(identificadorEmpresa),14,'0',true);
							tf.print("00",2);
							tf.print(regTipo,1);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65rs")),52);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65endereco")),40);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65numero")),6,'0',true);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65complem")),21);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa65bairro")),19);
							tf.print(rs.getString(j,"aa62cep"),8);
							// Unlike the full layout, the municipality code is printed with width
							// 7 and no fill character.
							tf.print(rs.getString(j,"aa601codibge"),7);
							tf.print(retirarAcentosCedilha(rs.getString(j,"aa601nome")),30);
							tf.print(rs.getString(j,"aa60uf"),2);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65dddfone")),2,'0',true);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65fone")),9,'0',true);
							tf.print(tp,1);
							tf.print(aa65trabi?0:1,1);
							tf.print("00",2);
							tf.print((tp==1?StringUtils.filtrarNumeros(rs.getString(j,"aa65cei")):0),12,'0',true);
							tf.print(ano,4); 
							tf.print(dataEncerramentoAtiv==null?2:1,1);
							tf.print(dataEncerramentoAtiv==null?0:data.format(dataEncerramentoAtiv),8,'0',true);
							tf.print(StringUtils.filtrarNumeros(rs.getString(j,"aa65concla")),4,'0',true);
							// Two blocks of blank filler complete the summarised company line.
							tf.print(StringUtils.space(171));
							tf.print(StringUtils.space(5));
							tf.newLine();
							reg++;
									
				    					    	
					    	// Worker rows are fetched and processed as in the full layout, except
					    	// that no overtime or deductions are computed here.
					    	ListResultSet rs2 = workerDAO.findDadosAb83sByRAIS(empresaId, primeiro.getTime(), ano, excecoes);
					    
					    	// Registro tipo 2 -> Remuneração Trabalhador
					    	if(rs2!=null && rs2.size()>0)
					    	{
					    		for(int k=0;k<rs2.size();k++)
					    		{
					    			if(isCancelado())
					    				throw new ThreadCanceladaException();
					    			
					    			//Construir códigos de deficientes
					    			ArrayList<Integer> deficientes = new ArrayList<Integer>();
					    			
					    			if(rs2.getInteger(k,"ab83deffisico").intValue()==1)
					    				deficientes.add(1);
					    			if(rs2.getInteger(k,"ab83defvisual").intValue()==1)
					    				deficientes.add(3);
					    			if(rs2.getInteger(k,"ab83defauditivo").intValue()==1)
					    				deficientes.add(2);
					    			if(rs2.getInteger(k,"ab83defmental").intValue()==1)
					    				deficientes.add(4);
					    			if(rs2.getInteger(k,"ab83defintelecto").intValue()==1)
					    				deficientes.add(4);
					    			if(rs2.getInteger(k,"ab83defreabil").intValue()==1)
					    				deficientes.add(6);
					    				
					    			// Guarantees that element 0 exists for the two disability
					    			// fields printed below.
					    			if(deficientes.size()==0)
					    				deficientes.add(0);
					    			
					    			Date nasc = rs2.getDate(k,"ab83nasc");
					    			Date admis;
					    			if(rs2.getDate(k,"ab83dttransf")!=null)
					    				admis = rs2.getDate(k,"ab83dttransf");
					    			else
					    				admis = rs2.getDate(k,"ab83dtadmis");
					    
					    			Long trabalhadorId = rs2.getLong(k, "ab83id");
					    			// Contracted salary, printed here in a 12-wide field instead
					    			// of 9.
					    			salarioContratual = calcularSalContratual(trabalhadorId, primeiro.getTime(), ultimo.getTime());
					    			codigoAfast = "";
					    			mesProjecao = "";
					    			valorProjecao1 = new Decimal(0);
					    			valorProjecao2 = new Decimal(0);
					    			valorProjecao3 = new Decimal(0);
					    			
					    			//Projeção de Desligamento
					    			if(rs2.getString(k,"ab94codigo")!=null && rs2.getDate(k,"ab83dtprojres")!=null)
					    			{
					    				Calendar demissao = new GregorianCalendar();
					    				demissao.setTime(rs2.getDate(k,"ab83dtres"));
					    				Calendar projecao = new GregorianCalendar();
					    				projecao.setTime(rs2.getDate(k,"ab83dtprojres"));
					    				if(ano==projecao.get(Calendar.YEAR))
					    				{
					    					codigoAfast = rs2.getString(k,"ab94rais");
					    					mesProjecao = dataMesDia.format(rs2.getDate(k,"ab83dtprojres"));
					    					valorProjecao1 = calcularRemuneracao(empresaId, trabalhadorId, codigoProjecao1, false, 0, demissao.get(Calendar.YEAR));
					    					valorProjecao2 = calcularRemuneracao(empresaId, trabalhadorId, codigoProjecao2, false, 0, demissao.get(Calendar.YEAR));
					    					valorProjecao3 = calcularRemuneracao(empresaId, trabalhadorId, codigoProjecao3, false, 0, demissao.get(Calendar.YEAR));
					    				}
					    			}
					    			
					    			// Monthly totals as in the full layout, printed with width 12.
					    			mes1 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 1, ano);
					    			mes2 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 2, ano);
					    			mes3 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 3, ano);
					    			mes4 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 4, ano);
					    			mes5 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 5, ano);
					    			mes6 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 6, ano);
					    			mes7 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 7, ano);
					    			mes8 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 8, ano);
					    			mes9 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 9, ano);
					    			mes10 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 10, ano);
					    			mes11 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 11, ano);
					    			mes12 = calcularRemuneracao(empresaId, trabalhadorId, codigoSal, true, 12, ano);
					    			valorDecimal13a = calcularRemuneracao(empresaId, trabalhadorId, codigoSal13a, false, 0, ano);
					    			codMun13a = fb011dao.findMesPagamento13ByRAIS(empresaId, trabalhadorId, codigoSal13a, ano);
					    			valorDecimal13b = calcularRemuneracao(empresaId, trabalhadorId, codigoSal13b, false, 0, ano);
					    			codMun13b = fb011dao.findMesPagamento13ByRAIS(empresaId, trabalhadorId, codigoSal13b, ano);
			                    
					    			Map mapAfast = calcularAfastamentos(empresaId, trabalhadorId, ano);
					    			afast1 = (String)mapAfast.get("afast1");
					    			dtSai1 = (Date)mapAfast.get("dtSai1");
					    			dtRet1 = (Date)mapAfast.get("dtRet1");
					    			afast2 = (String)mapAfast.get("afast2");
					    			dtSai2 = (Date)mapAfast.get("dtSai2");
					    			dtRet2 = (Date)mapAfast.get("dtRet2");
					    			afast3 = (String)mapAfast.get("afast3");
					    			dtSai3 = (Date)mapAfast.get("dtSai3");
					    			dtRet3 = (Date)mapAfast.get("dtRet3");
					    			diasAfast = (Integer)mapAfast.get("diasAfast");
					    			
					    			// Summarised worker record. It omits nationality, arrival,
					    			// education, race, sex, union CNPJs, deductions and overtime,
					    			// and writes the record type as a literal 2.
					    			tf.print(reg,6,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(identificadorEmpresa),14,'0',true);
					    			tf.print("00",2);
					    			tf.print(2,1);
					    			tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"ab83nit")),11,'0',true);
					    			tf.print(retirarAcentosCedilha(rs2.getString(k,"ab83nome")),52);
					    			tf.print(nasc==null?0:data.format(nasc),8,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(rs2.getString(k,"ab83cpf")),11,'0',true);
					    			// A constant single "0" sits between the CPF and the work-card
					    			// number.
					    			tf.print("0",1);
					    			tf.print(rs2.getString(k,"ab83ctpsnum"),8,'0',true);
					    			tf.print(rs2.getString(k,"ab83ctpsserie"),5,'0',true);
					    			tf.print(admis==null?0:data.format(admis),8,'0',true);
					    			tf.print(rs2.getString(k,"admisrais"),2,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(salarioContratual.round(2))),12,'0',true);
					    			tf.print(rs2.getString(k,"tsrais"),1,'0',true);
					    			tf.print(rs2.getInteger(k,"ab83hs"),2,'0',true);
					    			tf.print(rs2.getString(k,"cbo"),6,'0',true);
					    			tf.print(rs2.getString(k,"vincemp"),2,'0',true);
					    			tf.print(codigoAfast,2,'0',true);
					    			tf.print(mesProjecao,4,'0',true);			
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes1.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes2.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes3.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes4.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes5.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes6.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes7.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes8.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes9.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes10.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes11.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(mes12.round(2))),12,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorDecimal13a.round(2))),12,'0',true);
					    			tf.print(codMun13a,2,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorDecimal13b.round(2))),12,'0',true);
					    			tf.print(codMun13b,2,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorProjecao1.round(2))),12,'0',true);
					    			// Disability flag and code follow the same rule as in the full
					    			// layout.
					    			tf.print(deficientes.get(0)==0?2:1,1);
					    			tf.print(deficientes.size()>1?"5":deficientes.get(0),1,'0',true);
					    			tf.print(afast1!=null?afast1:0,2,'0',true);
									tf.print(dtSai1==null?0:dataMesDia.format(dtSai1),4,'0',true); 
									tf.print(dtRet1==null?0:dataMesDia.format(dtRet1),4,'0',true);
									tf.print(afast2!=null?afast2:0,2,'0',true);
									tf.print(dtSai2==null?0:dataMesDia.format(dtSai2),4,'0',true); 
									tf.print(dtRet2==null?0:dataMesDia.format(dtRet2),4,'0',true);
									tf.print(afast3!=null?afast3:0,2,'0',true);
									tf.print(dtSai3==null?0:dataMesDia.format(dtSai3),4,'0',true); 
									tf.print(dtRet3==null?0:dataMesDia.format(dtRet3),4,'0',true);
									tf.print(diasAfast,3,'0',true); 
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorProjecao2.round(2))),8,'0',true);
					    			tf.print(0,8,'0',true);
					    			tf.print(0,2,'0',true);
					    			tf.print(0,8,'0',true);
					    			tf.print(0,2,'0',true);
					    			tf.print(0,8,'0',true);
					    			tf.print(0,2,'0',true);
					    			tf.print(StringUtils.filtrarNumeros(nf.format(valorProjecao3.round(2))),8,'0',true);
					    			// A constant "2", then 4 spaces of filler, end the summarised
					    			// worker line.
					    			tf.print("2",1);
					    			tf.print(StringUtils.space(4));
					    			tf.newLine();
					    			reg++;
					    			
					    			totalTrabalhador++;
					    		}
					    	} 
				    		
							// Counted once per company iteration, as in the full layout.
							totalVinculo++;
				    	} 

			    	}	
				        // Registro tipo 9
					regTipo=9;
					// Summarised trailer: same counts as the full one, with 393 filler spaces
					// instead of 516.
					tf.print(reg,6,'0',true);
					tf.print(StringUtils.filtrarNumeros(cnpjTotalizador),14,'0',true);
					tf.print("00",2);
					tf.print(regTipo,1);
					tf.print(totalVinculo,6,'0',true);
					tf.print(totalTrabalhador,6,'0',true);
					tf.print(StringUtils.space(393));
					tf.newLine();
				}
					     
			}
	        finally
	        {
	        	// Runs on success, on validation or query exceptions, and on cancellation. Nothing
	        	// here deletes the file, so records printed before an exception remain on disk.
	        	tf.close();
	        }
			
		}
		catch(Exception e)
		{
			throw e;
		}
    }
	
	
	/**
	 * Sums payroll entry amounts for one company, worker and code. Rows with ab931cv 0 are added
	 * and any other ab931cv is subtracted. For example, rows 1000 (cv 0) and 200 (cv 1) give 800.
	 * A null or empty result gives 0, never null.
	 */
	private Decimal calcularRemuneracao(Long aa65id, Long ab83id, String codigoCAE, boolean movCAE, int mes, int ano)
	{
		Decimal valor = new Decimal(0);
		ListResultSet rs = fb011dao.findDadosFb011sCAEByRAIS(aa65id, ab83id, codigoCAE, movCAE, mes, ano);
		if(rs!=null && rs.size()>0)
		{
			for(int i=0;i<rs.size();i++)
			{
				if(rs.getInteger(i,"ab931cv").intValue()==0)
					valor = valor.sum(rs.getDecimal(i, "fb011valor"));
				else
					valor = valor.subtract(rs.getDecimal(i, "fb011valor"));
			}
		}
		return valor;
	}
	
	/**
	 * Same add/subtract rule as calcularRemuneracao, but it sums fb011ref for one month. For
	 * example, refs 10 (cv 0) and 2 (cv 1) give 8. A null or empty result gives 0.
	 */
	private Decimal calcularHorasExtrasMensais(Long aa65id, Long ab83id, String codigoCAE, int mes, int ano)
	{
		Decimal valor = new Decimal(0);
		ListResultSet rs = fb011dao.findDadosFb011sRefsCAEByRAIS(aa65id, ab83id, codigoCAE, mes, ano);
		if(rs!=null && rs.size()>0)
		{
			for(int i=0;i<rs.size();i++)
			{
				if(rs.getInteger(i,"ab931cv").intValue()==0)
					valor = valor.sum(rs.getDecimal(i, "fb011ref"));
				else
					valor = valor.subtract(rs.getDecimal(i, "fb011ref"));
			}
		}
		return valor;
	}
	
	
	/**
	 * Returns fb01salvlr from the first row the DAO returns for the period, or 0 when there are no
	 * rows. Any further rows are ignored.
	 */
	private Decimal calcularSalContratual(Long ab83id, Date dataInicio, Date dataFim)
	{
		Decimal valor = new Decimal(0);
		
			ListResultSet rs = payrollPeriodDAO.findDadosFb01SalarioContratualAnoRefByRAIS(ab83id, dataInicio, dataFim);
			if(rs != null && rs.size()>0)
				valor = rs.getDecimal(0,"fb01salvlr");
	
		return valor;
	}
	
	/**
	 * Looks up to three absence records for the worker in the given year. Each lookup passes the
	 * ids already found as an exclusion set, so the three results are distinct records. A later
	 * lookup runs only when the earlier one found something.
	 */
	private Map<String,Object> calcularAfastamentos(Long aa65id, Long ab83id, int ano)
	{
		Map<String,Object> mapAfast = new HashMap<String,Object>();
		int diasAfast = 0;
		
		// The year bounds are built here as in gerarRAIS and keep the current time of day.
		Calendar primeiro = new GregorianCalendar();
		primeiro.set(Calendar.YEAR,ano);
		primeiro.set(Calendar.MONTH,Calendar.JANUARY);
		primeiro.set(Calendar.DAY_OF_MONTH,1);
		
		Calendar ultimo = new GregorianCalendar();
		ultimo.set(Calendar.YEAR,ano);
		ultimo.set(Calendar.MONTH,Calendar.DECEMBER);
		ultimo.set(Calendar.DAY_OF_MONTH,31);
		
		Fb02 atestado = fb02dao.findFb02ByRAIS(aa65id, ab83id, primeiro.getTime(), ultimo.getTime(), null);
		if(atestado!=null)
		{
			//Primeiro afastamento da matricula
			Date saida = MetodosDiversos.dateDif(atestado.getFb02dtsai(), primeiro.getTime(), MetodosDiversos.TipoData.DIAS)>0?primeiro.getTime():atestado.getFb02dtsai();
			Date retorno = atestado.getFb02dtret()==null || MetodosDiversos.dateDif(ultimo.getTime(), atestado.getFb02dtret(), MetodosDiversos.TipoData.DIAS)>0?ultimo.getTime():atestado.getFb02dtret();
			mapAfast.put("afast1",atestado.getAb95ByFb02ma().getAb95rais());
			mapAfast.put("dtSai1",saida);
			mapAfast.put("dtRet1",retorno);
			// Adds dateDif from the exit date to the return date, cast to int, to the running
			// total of days.
			diasAfast+= (int)MetodosDiversos.dateDif(saida, retorno, MetodosDiversos.TipoData.DIAS);
			Set sfsExclusao = new HashSet();
			sfsExclusao.add(atestado.getFb02id());
			//Segundo afastamento da matricula
			Fb02 atestado1 = fb02dao.findFb02ByRAIS(aa65id, ab83id, primeiro.getTime(), ultimo.getTime(), sfsExclusao);
			if(atestado1!=null)
			{
				saida = MetodosDiversos.dateDif(atestado1.getFb02dtsai(), primeiro.getTime(), MetodosDiversos.TipoData.DIAS)>0?primeiro.getTime():atestado1.getFb02dtsai();
				retorno = atestado1.getFb02dtret()==null || MetodosDiversos.dateDif(ultimo.getTime(), atestado1.getFb02dtret(), MetodosDiversos.TipoData.DIAS)>0?ultimo.getTime():atestado1.getFb02dtret();
				mapAfast.put("afast2",atestado1.getAb95ByFb02ma().getAb95rais());
				mapAfast.put("dtSai2",saida);
				mapAfast.put("dtRet2",retorno);
				diasAfast+= (int)MetodosDiversos.dateDif(saida, retorno, MetodosDiversos.TipoData.DIAS);
				sfsExclusao.add(atestado1.getFb02id());
				//Terceiro afastamento da matricula
				Fb02 atestado2 = fb02dao.findFb02ByRAIS(aa65id, ab83id, primeiro.getTime(), ultimo.getTime(), sfsExclusao);
				if(atestado2!=null)
				{
					saida = MetodosDiversos.dateDif(atestado2.getFb02dtsai(), primeiro.getTime(), MetodosDiversos.TipoData.DIAS)>0?primeiro.getTime():atestado2.getFb02dtsai();
					retorno = atestado2.getFb02dtret()==null || MetodosDiversos.dateDif(ultimo.getTime(), atestado2.getFb02dtret(), MetodosDiversos.TipoData.DIAS)>0?ultimo.getTime():atestado2.getFb02dtret();
					mapAfast.put("afast3",atestado2.getAb95ByFb02ma().getAb95rais());
					mapAfast.put("dtSai3",saida);
					mapAfast.put("dtRet3",retorno);
					diasAfast+= (int)MetodosDiversos.dateDif(saida, retorno, MetodosDiversos.TipoData.DIAS);
				}
			}
		}
		// Always stored, even when no absence was found, so the caller's cast of this key gets 0
		// rather than null.
		mapAfast.put("diasAfast",diasAfast);
		return mapAfast;
	}
	
	/**
	 * Returns "" for null. Otherwise it replaces lowercase and uppercase a, e, i, o, u with grave,
	 * acute, tilde, circumflex or diaeresis accents, plus ç and Ç, by their plain letters. For
	 * example, "Conceição" becomes "Conceicao". Any other character, such as ñ, passes through
	 * unchanged.
	 */
	private String retirarAcentosCedilha(String str)
	{
		if(str==null)
			return "";
		
		str = str.replaceAll("[áàãâä]","a");
		str = str.replaceAll("[éèêë]","e");
		str = str.replaceAll("[íìîï]","i");
		str = str.replaceAll("[óòõôö]","o");
		str = str.replaceAll("[úùûü]","u");
		str = str.replaceAll("[ÁÀÃÂÄ]","A");
		str = str.replaceAll("[ÉÈÊË]","E");
		str = str.replaceAll("[ÍÌÎÏ]","I");
		str = str.replaceAll("[ÓÒÕÔÖ]","O");
		str = str.replaceAll("[ÚÙÛÜ]","U");
		
		str = str.replaceAll("[ç]","c");
		str = str.replaceAll("[Ç]","C");

		return str;
	}
}

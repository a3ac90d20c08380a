/*
 * Builds and runs consistency rules whose Groovy bodies are stored per Ab05 id.
 * montarConsistenciaByTipo wraps a stored body in a generated class. Its execute method takes one
 * parameter per entity from getTabelasConsistencia, in list order, plus a RetornoConsistencia, and
 * SULFIX_CLASS helpers follow it. compilarConsistencia compiles that source with a
 * GroovyClassLoader and instantiates it. executarConsistencia caches the instance in the static
 * cacheConsistencias and calls execute with the caller's objects followed by the
 * RetornoConsistencia, so callers must pass objects in the entity list's order.
 */
package sam.business.kernel;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.control.CompilationFailedException;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab05DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import cadastro.Ab18;
import cadastro.Ab80;
import cadastro.EntidadeFormula;
import sam.vo.srf.DocVarConsist;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;

public class ConsistenciaBO extends ProcessoMultitec {

	/**
	 * Groovy members placed after execute in the generated class. The retorno field is set at the
	 * start of each execute, and the cons* helpers add messages to it. round uses HALF_EVEN, so
	 * round(2.345, 2) is 2.34. trunc uses FLOOR, so trunc(-1.25, 1) is -1.3. The remaining helpers
	 * forward to DAO, CAS0301LBO and ConsistenciaUtils methods.
	 */
	private static final String SULFIX_CLASS = 
			  "def sam.business.kernel.RetornoConsistencia retorno;" 
			+ "\n"
			+ "public BigDecimal round (BigDecimal valor, int casasDecimais) {\n" 
			+ "\tvalor = valor.setScale(casasDecimais, java.math.RoundingMode.HALF_EVEN);\n" 
			+ "\treturn valor;\n" + "}" + "\n"
			+ "public BigDecimal trunc (BigDecimal valor, int casasDecimais) {\n"
			+ "\tvalor = valor.setScale(casasDecimais, java.math.RoundingMode.FLOOR);\n"
			+ "\treturn valor;\n" + "}" + "\n"
			+ "public void consContinuar(String msg){\n"
			+ "\tretorno.addConsContinuar(msg);\n" + "}" + "\n"
			+ "public void consInterromper(String msg){\n"
			+ "\tretorno.addInterromper(msg);\n" + "}" + "\n"
			+ "public void consUserSup(String msg){\n"
			+ "\tretorno.addUserSup(msg);\n" + "}"
			+ "\n"
			+ "public void consAvisarBloquear(String msg){\n"
			+ "\tretorno.addAvisarBloquear(msg);\n" + "}" + "\n"
			+ "public void consBloquear(String msg){\n"
			+ "\tretorno.addBloquear(msg);\n" + "}"
			+ "\n"
			+ "private ListResultSet executarConsulta(String sql){\n"
			+ "\treturn new sam.dao.cas.Aa01DAO().executaCosultaGeradorRelatorio(sql);\n"
			+ "}" + "\n"
			+ "private String obterWherePadrao(java.lang.String tabela){\n"
			+ "\treturn sam.cliente.swing.tarefas.cas.CAS0301LBO.helperGetWherePadrao(tabela);\n"
			+ "}" + "\n"
			+ "private sam.vo.cadastro.Aa65 obterEmpresaAtiva(){\n"
			+ "\treturn sam.cliente.swing.tarefas.cas.CAS0301LBO.helperGetEmpresaAtiva();\n"
			+ "}" + "\n"
			+ "public Set<Ea011> obterListaEa011Ordenada(Set<Ea011> ea011s){\n"
			+ " return sam.business.kernel.ConsistenciaUtils.helperOrdenarSetEa011(ea011s);"
			+ "}" + "\n"
			+ "public List<Long> obterIdsAtrelados(Set<Ea016> ea016s){\n"
			+ " return sam.business.kernel.ConsistenciaUtils.helperObterIdsAtrelados(ea016s);"
			+ "}"
			+"\n";

	/**
	 * Cache de consistências <br>
	 * a chave é o id do Ab05
	 */
	public final static Map<Long, GroovyObject> cacheConsistencias = new HashMap<Long, GroovyObject>();

	
	/**
	 * Monta a lista de entidades, com seus campos, disponíveis para as
	 * fórmulas de consistência.
	 */
	@SuppressWarnings("unchecked")
	public List< EntidadeFormula> getTabelasConsistencia() {
		// Entity order here fixes the execute parameter order: Aa65, Aa30, Ab18, Ab80, Ea01,
		// Ea012, DocVarConsist, seven in all.
		List<EntidadeFormula> list = new ArrayList<EntidadeFormula>();

		Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
		Map mapValores;
		
		// Builds 130 keys, NOMEVALOR followed by i formatted by ajustarCampo(i, 3) for i from 0 to
		// 129, then reads their labels under "CAS".
		String[] chaveCampos = new String[130];
		for (int i = 0; i < 130; i ++) {
			chaveCampos[i] = "NOMEVALOR" + StringUtils.ajustarCampo(i, 3);
		}
		mapValores = ab01Dao.findStringByCcp(chaveCampos, "CAS");
		
		int contador = 0;
		Map mapCamposCustomizados = null;
		// Five indices times six prefixes fill all 30 slots; e.g. i = 0 fills slots 0 to 5 with
		// AB80CSTR0 through AB80FCHK0.
		String[] chavesCstrValor = new String[30];
		for (int i = 0; i < 5; i ++) {
			chavesCstrValor[contador] = "AB80CSTR" + i;
			contador++;
			chavesCstrValor[contador] = "AB80CVLR" + i;
			contador++;
			chavesCstrValor[contador] = "AB80CCHK" + i;
			contador++;
			chavesCstrValor[contador] = "AB80FSTR" + i;
			contador++;
			chavesCstrValor[contador] = "AB80FVLR" + i;
			contador++;
			chavesCstrValor[contador] = "AB80FCHK" + i;
			contador++;
		}
		mapCamposCustomizados = ab01Dao.findStringByCcp(chavesCstrValor, "AB80");
		
		list.add(new EntidadeFormula(Aa65.class, "Empresa"));
		list.add(new EntidadeFormula(Aa30.class, "Usuário"));
		list.add(new EntidadeFormula(Ab18.class, "Parâmetro de Cálculo"));
		EntidadeFormula eForm = null;
		String chave = null;
		String valCST = null;
		String valCVL = null;
		String valCCH = null;
		String valFST = null;
		String valFVL = null;
		String valFCH = null;
		eForm = new EntidadeFormula(Ab80.class, "Entidade");
		for(int i = 0; i <5; i ++){
			
			chave = "AB80CSTR" + i;
			// A missing or empty map yields null, and a field is added only when its key has a
			// label.
			valCST = mapCamposCustomizados != null && mapCamposCustomizados.size() > 0 ? (String)mapCamposCustomizados.get(chave) : null;
			if (valCST != null) {
				eForm.addCampo("ab80cstr"+i, valCST, "$", false);
			}
			
			chave = "AB80CVLR" + i;
			valCVL = mapCamposCustomizados != null && mapCamposCustomizados.size() > 0 ? (String)mapCamposCustomizados.get(chave) : null;
			if (valCVL != null) {
				eForm.addCampo("ab80cvlr"+i, valCVL, "#", false);
			}
			
			chave = "AB80CCHK" + i;
			valCCH = mapCamposCustomizados != null && mapCamposCustomizados.size() > 0 ? (String)mapCamposCustomizados.get(chave) : null;
			if (valCCH != null) {
				eForm.addCampo("ab80cchk"+i, valCCH, "%", false);
			}
			
			
			chave = "AB80FSTR" + i;
			valFST = mapCamposCustomizados != null && mapCamposCustomizados.size() > 0 ? (String)mapCamposCustomizados.get(chave) : null;
			if (valFST != null) {
				eForm.addCampo("ab80fcstr"+i, valFST, "$", false);
			}
			
			chave = "AB80FVLR" + i;
			valFVL = mapCamposCustomizados != null && mapCamposCustomizados.size() > 0 ? (String)mapCamposCustomizados.get(chave) : null;
			if (valFVL != null) {
				eForm.addCampo("ab80fvlr"+i, valFVL, "#", false);
			}
			
			chave = "AB80FCHK" + i;
			valFCH = mapCamposCustomizados != null && mapCamposCustomizados.size() > 0 ? (String)mapCamposCustomizados.get(chave) : null;
			if (valFCH != null) {
				eForm.addCampo("ab80fchk"+i, valFCH, "%", false);
			}
		}
		list.add(eForm);
		eForm = new EntidadeFormula(Ea01.class, "Documento");
		String valorNome = null;
		
		if(mapValores != null && mapValores.size() > 0){
			// E.g. x = 7 reads the label of NOMEVALOR plus ajustarCampo(7, 3) and, if present,
			// adds field ea01vlr7 as type "#".
			for(int x = 0; x < 130; x ++){
				valorNome = (String) mapValores.get("NOMEVALOR"+ StringUtils.ajustarCampo(x, 3));
				if (valorNome != null) {
					eForm.addCampo("ea01vlr"+x, "#", valorNome);
				}
			}
		}
		
		list.add(eForm);
		// Ea012 is offered with no extra fields.
		eForm = new EntidadeFormula(Ea012.class, "Documento - Dados Adicionais");
		list.add(eForm);
		
		eForm = new EntidadeFormula(DocVarConsist.class, "Variáveis de auxílio");
		eForm.addCampo("tarefa", "Tarefa", "$", false);
		eForm.addCampo("lostfocusentidade", "Lost Focus Entidade", "%", false);
		eForm.addCampo("percDescontoTotal", "Percentual Desconto Total", "#", false);
		eForm.addCampo("valorDescontoTotal", "Valor Desconto Total", "#", false);
		eForm.addCampo("percAcrescimoTotal", "Percentual Acréscimo Total", "#", false);
		eForm.addCampo("valorAcrescimoTotal", "Valor Acréscimo Total", "#", false);
		list.add(eForm);
		
		return list;
	}

	
	
	public void executarConsistencia(Long idAb05, RetornoConsistencia re, Object... objects) throws ValidacaoException {
		// A miss compiles once with ignorarConsistArquivo false; later calls for the same id reuse
		// the cached instance, since nothing here removes entries.
		GroovyObject script = cacheConsistencias.get(idAb05);

		if (script == null) {
			script = this.compilarConsistencia(idAb05, Boolean.FALSE);
			cacheConsistencias.put(idAb05, script);
		}
		// O retorno da consistência é passado como último argumento do script
		Object[] objs = new Object[objects.length + 1];
		// E.g. seven entity objects become an array of eight with re last, matching execute's
		// seven entity parameters plus rt.
		System.arraycopy(objects, 0, objs, 0, objects.length);
		objs[objects.length] = re;
		script.invokeMethod("execute", objs);
	}
	
	
	

	public GroovyObject compilarConsistencia(final Long idAb05, boolean ignorarConsistArquivo) throws CompilationFailedException {
		StringBuilder script = new StringBuilder("");
		this.montarConsistenciaByTipo(script, idAb05,ignorarConsistArquivo);
		
		GroovyObject object = null;
		try {
			ClassLoader parent = this.getClass().getClassLoader();
			// Using this class's loader as parent lets the generated source reference application
			// classes; a new loader is made for each compilation.
			GroovyClassLoader loader = new GroovyClassLoader(parent);
			Class groovyClass = loader.parseClass(script.toString());
			object = (GroovyObject) groovyClass.newInstance();
		}
		catch (CompilationFailedException e) {
			// Compilation errors reach the caller unchanged; instantiation failures are wrapped in
			// MultitecRuntimeException.
			throw e;
		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao compilar a consistências", e);
		}
		return object;
	}

	public void montarConsistenciaByTipo(StringBuilder script,final Long id, boolean ignorarConsistArquivo) {
		Ab05DAO dao = new Ab05DAO();
		// The stored rule body is fetched by Ab05 id; the flag is passed through to the DAO.
		String scriptClass = dao.findScriptCompById(id,ignorarConsistArquivo);
		
		// These imports cover types used by the SULFIX_CLASS helper signatures, such as
		// ListResultSet, Set, Ea011 and Ea016.
		script.append("import java.text.DecimalFormat;\n"
				+ "import java.text.SimpleDateFormat;\n"
				+ "import java.util.Set;\n"
				+ "import sam.types.ListResultSet;\n"
				+ "import sam.dao.cgs.Ab01DAO;\n"
				+ "import sam.vo.srf.Ea011;\n"
				+ "import sam.vo.srf.Ea016;\n");
		// The current time in milliseconds gives each compiled class a different name.
		script.append("public class ConsisTipo_")
				.append(System.currentTimeMillis()).append("{\n");
		script.append("public void execute(");
		int i = 0;
		String nomeObjbase = null;
		for (EntidadeFormula entid : this.getTabelasConsistencia()) {
			if (i > 0) {
				script.append(", ");
			}
			
			nomeObjbase = entid.getEntidadeClass().getName();
			// Each parameter is the fully qualified class with its lowercased simple name, e.g.
			// sam.vo.cadastro.Aa65 aa65, which is how stored rules refer to entities.
			script.append(nomeObjbase)
			.append(" ")
			.append(entid.getEntidadeClass().getSimpleName().toLowerCase());
			i++;
		}
		
		script.append(", sam.business.kernel.RetornoConsistencia rt){\n");
		// Binding rt to retorno makes every cons* helper add to the caller's RetornoConsistencia.
		script.append("retorno = rt;").append("\n");
		// The stored body is inserted verbatim as the body of execute.
		script.append(scriptClass).append("\n");
		script.append("}\n");
		
		script.append(SULFIX_CLASS);
		
		script.append("}");
	}

	
}

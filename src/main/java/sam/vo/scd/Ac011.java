/*
 * Holds a metric definition whose Groovy body, ac011fonte, can be compiled into a class with a
 * single run method taking BigDecimal arguments. compileGroovy must be called before
 * executeGroovy. It stores either the created instance or the exception it caught, and
 * executeGroovy checks that state. compareTo sorts by ac011ordem, with a null order first, and the
 * int constants are operation codes read by Tupla.soma.
 */
package sam.vo.scd;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyObject;

import java.math.BigDecimal;
import java.util.List;

import sam.types.ParametrosWhere;
import sam.vo.scd.base.Ac011Base;

@SuppressWarnings("serial")
public class Ac011 extends Ac011Base implements Comparable<Ac011> {
	
	/**
	 * Operation codes. Tupla.soma treats only MIN and MAX specially, and every other code falls
	 * into its additive branch.
	 */
	public static final int SUM=0;
	public static final int AVG=1;
	public static final int COUNT=2;
	public static final int MIN=3;
	public static final int MAX=4;
	public static final int DINAMICA=5;
	private Exception exceptionGroovy;
	private GroovyObject executavel;
	
	public Ac011(Long id, boolean atualizaApp) {
		super(id, atualizaApp);
	}

	public Ac011() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ac011";
	}

	@Override
	public String[] getCamposF4() {
		return null;
	}

	@Override
	public String getJoinF4() {
		return null;
	}
	
	@Override
	public String getJoinNoFetchNavegacao(){
		return null;
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp(){
		return  ParametrosWhere.createWhere(getCampoId()+" < :atrib1", "atrib1", getValorId());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown(){
		return ParametrosWhere.createWhere(getCampoId()+" > :atrib1", "atrib1", getValorId());
	}
	
	@Override
	public ParametrosWhere getWhereNavegacao(){
		return null;
	}

	@Override
	public String[] getOrderBy() {
		return new String[]{getCampoId()};
	}

	public Exception getExceptionGroovy() {
		return exceptionGroovy;
	}

	public void setExceptionGroovy(Exception exceptionGroovy) {
		this.exceptionGroovy = exceptionGroovy;
	}

	public GroovyObject getExecutavel() {
		return executavel;
	}

	public void setExecutavel(GroovyObject executavel) {
		this.executavel = executavel;
	}

	public BigDecimal executeGroovy(BigDecimal[] params){	
		if(exceptionGroovy!=null){
			// A failed compilation yields zero instead of propagating the error. A definition that
			// was never compiled yields null.
			return new BigDecimal(0);
		}else if(executavel==null){
			return null;
		}
		// The array elements become run's arguments, so their number must match the parameter
		// names given to compileGroovy.
		return (BigDecimal)executavel.invokeMethod("run", params);
	}

	@Override
	public int compareTo(Ac011 ac011) {
		if(ac011==null){
			return 1;
		}else if(this.getAc011ordem()==null){
			// A null order sorts before any non-null order, and two null orders compare as equal.
			return ac011.getAc011ordem()==null ? 0 : -1;
		}else if(ac011.getAc011ordem()==null){
			return 1;
		}
		return this.getAc011ordem().compareTo(ac011.getAc011ordem());
	}

	public void compileGroovy(List<String> params){
		try {
			ClassLoader parent = getClass().getClassLoader();
			GroovyClassLoader loader = new GroovyClassLoader(parent);
			StringBuilder sbFonte = new StringBuilder();
			// For params ["a","b"] the generated source reads: class name plus label, then
			// "run(BigDecimal a, BigDecimal b){", the stored body, and the closing braces.
			sbFonte.append("public class ExecuteMetrica"+this.ac011label+"{\n");
			sbFonte.append("public BigDecimal run(\n");
			for (String param : params) {
				sbFonte.append("BigDecimal "+param);
				// A comma is written after every name that differs from the list's last element.
				if(!param.equals(params.get(params.size()-1))){
					sbFonte.append(", ");
				}
			}
			sbFonte.append("){\n");
			sbFonte.append(this.ac011fonte);
			sbFonte.append("}}");
			Class<?> groovyClass = loader.parseClass(sbFonte.toString());
			executavel = (GroovyObject) groovyClass.newInstance();
			// A successful compile clears any earlier error, so executeGroovy runs the new
			// instance.
			exceptionGroovy=null;
		} catch (Exception e) {
			// Any failure during parsing or instantiation leaves executeGroovy returning zero
			// until the next successful compile.
			executavel=null;
			exceptionGroovy=e;
		}
	}
	
	@Override
	public String toString(){
		return this.ac011label;
	}
}

/*
 * Describes a dimension entry that also gathers display data while rows are read: the largest
 * width seen and a sorted, duplicate-free set of its values. Navigation and ordering use the id
 * field. compareTo sorts by ac012ordem, placing a null order before any other.
 */
package sam.vo.scd;

import java.util.TreeSet;

import sam.types.ParametrosWhere;
import sam.vo.scd.base.Ac012Base;

@SuppressWarnings("serial")
public class Ac012 extends Ac012Base implements Comparable<Ac012> {
	
	private int maxWidth;
	private TreeSet<String> valores = new TreeSet<String>();
		
	public Ac012(Long id, boolean atualizaApp) {
		super(id, atualizaApp);
	}

	public Ac012() {
		super(null, false);
	}

	@Override
	public String getNomeEmpCentralizadora() {
		return "Ac012";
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

	public int getMaxWidth() {
		return maxWidth;
	}

	public void setMaxWidth(int maxWidth) {
		// The width only grows. For example, calls with 10 and then 6 leave 10, and zero or
		// negative values never replace the initial zero.
		if(maxWidth>this.maxWidth){
			this.maxWidth = maxWidth;
		}
	}
	
	public void addValor(String valor){
		// A TreeSet with natural ordering rejects null, so null is stored as an empty string,
		// which sorts first.
		if(valor==null){
			valor="";
		}
		this.valores.add(valor);
	}
	
	public TreeSet<String> getValores(){
		// Returns the live set, so changes made by callers affect this object.
		return valores;
	}

	@Override
	public int compareTo(Ac012 ac012) {
		if(ac012==null){
			return 1;
		}else if(this.getAc012ordem()==null){
			return ac012.getAc012ordem()==null ? 0 : -1;
		}else if(ac012.getAc012ordem()==null){
			return 1;
		}
		return this.getAc012ordem().compareTo(ac012.getAc012ordem());

	}
}
